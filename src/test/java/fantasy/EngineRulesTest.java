/*
 * Checks GameContext's rules for entities using a Probe that records the dt of each update and
 * each event it hears, and that can run an action in the middle of its own update. Entities
 * started or detached during an update change the running set only when that frame ends, and a
 * detached entity hears no further events. A second test checks QuadTreeCollider, taken from a
 * DoubleBoosterPanel's animator: which pairs it records, and how many pool nodes are back
 * afterwards. Runs on the plain JVM, with no Robolectric runner.
 */
package fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.boosters.DoubleBoosterPanel;
import app.collision.CollisionChain;
import app.collision.QuadTreeCollider;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.engine.autocollision.CollisionTypeEnum;
import engine.GameContext;
import events.GameEvent;
import events.GameEventListener;
import game.entity.AbstractEntity;
import physics.CollisionNode;

/** The match-3 engine's rules: entities join and leave between frames, and events reach those running. */
public class EngineRulesTest {
    /**
     * onTick runs inside onUpdate, so a test can start or detach entities while a frame is in
     * progress.
     */
    static class Probe extends AbstractEntity implements GameEventListener {
        final List<Long> ticks = new ArrayList<>();
        final List<GameEvent> events = new ArrayList<>();
        Runnable onTick;
        /**
         * Set when the engine calls onDetached.
         */
        boolean detached;

        Probe(GameContext engine) { super(engine); }

        @Override public void onUpdate(long dt) {
            ticks.add(dt);
            if (onTick != null) onTick.run();
        }

        @Override public void onDetached() { detached = true; }

        @Override public void onGameEvent(GameEvent event) { events.add(event); }
    }

    @Test
    public void entitiesJoinAndLeaveBetweenFrames() {
        GameContext engine = new GameContext();
        Probe first = new Probe(engine);
        Probe second = new Probe(engine);
        first.start();
        assertTrue(first.isRunning());
        // Started during a frame, the second entity runs from the next frame on.
        first.onTick = () -> { if (!second.isRunning()) second.start(); };
        // Frame 1: first ticks and starts second, but second only runs from the next frame, so it
        // has 0 ticks now and 1 after frame 2.
        engine.update(16);
        assertEquals(1, first.ticks.size());
        assertEquals(0, second.ticks.size());
        engine.update(16);
        assertEquals(1, second.ticks.size());

        // Detached during a frame, the entity leaves when the frame ends and hears no more events.
        first.onTick = first::detach;
        // Frame 3: first ticks for the third time and detaches itself, and onDetached has run by
        // the time the frame ends.
        engine.update(16);
        assertTrue(first.detached);
        assertFalse(first.isRunning());
        // The event sent after the detach reaches only second. Frame 4 leaves first at 3 ticks and
        // gives second its third tick, for frames 2, 3 and 4.
        engine.dispatchEvent(GamePlayerEvent.GAME_WIN);
        engine.update(16);
        assertEquals(3, first.ticks.size());
        assertTrue(first.events.isEmpty());
        assertEquals(GamePlayerEvent.GAME_WIN, second.events.get(0));
        assertEquals(3, second.ticks.size());

        // Detaching an entity that is not running throws IllegalStateException, with a message
        // naming the entity's simple class name.
        try {
            first.detach();
            fail("detaching an entity that is not running");
        } catch (IllegalStateException expected) {
            assertEquals("'Probe' is not in the engine!", expected.getMessage());
        }
    }

    /**
     * Builds a collision node with a fixed type and a handler that does nothing.
     */
    private static CollisionNode node(CollisionTypeEnum type) {
        return new CollisionNode() {
            @Override public CollisionTypeEnum getType() { return type; }
            @Override public void handleCollision() { }
        };
    }

    @Test
    public void theQuadTreeRecordsPairsNotBothPassiveAndGivesItsPoolNodesBack() {
        DoubleBoosterPanel world = new DoubleBoosterPanel();
        QuadTreeCollider tree = (QuadTreeCollider) world.animator;
        CollisionNode idle = node(CollisionTypeEnum.NONE);
        // The three objects give three pairs. The PASSIVE–PASSIVE pair is not recorded, which
        // leaves the two pairs with the NONE node, and that node heads the first chain.
        tree.objects.add(idle);
        tree.objects.add(node(CollisionTypeEnum.PASSIVE));
        tree.objects.add(node(CollisionTypeEnum.PASSIVE));
        List<CollisionChain> results = new ArrayList<>();
        tree.resolveCollisions(null, results);
        assertEquals(2, results.size());
        assertEquals(idle, results.get(0).head);

        // More than 8 objects split into quadrants, and the borrowed nodes go back to the pool.
        for (int i = 0; i < 7; i++) tree.objects.add(node(CollisionTypeEnum.PASSIVE));
        results.clear();
        tree.resolveCollisions(null, results);
        assertTrue(results.isEmpty());
        // The panel's label, read as a list, holds 12 nodes once the borrowed ones are back in it.
        assertEquals(12, ((List) world.label).size());
    }
}
