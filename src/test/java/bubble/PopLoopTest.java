/*
 * Tests GameLoop and its UpdateThread without starting the app: a Part records the time it is
 * updated for and every event it hears, and a single frame is run by hand through onFrame. The
 * test checks that an updatable waiting in pendingAdds gets no time in the frame that adds it but
 * does get events dispatched afterwards.
 */
package bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.nattery.GameView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.loop2.GameLoop;
import app.loop2.UpdateThread;
import event.GameEvent;
import event.GameEventListener;
import ui.render.Updatable;

/**
 * The pop game's loop: a frame updates its parts and applies queued adds; posted events reach them.
 * It needs none of the app start, so it runs on a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PopLoopTest {
    /**
     * One object that is both an Updatable and a listener shows the update path and the dispatch
     * path together. isActive returns true, so the loop never skips it.
     */
    static final class Part implements Updatable, GameEventListener {
        final List<GameEvent> events = new ArrayList<>();
        /**
         * Adds up the deltaTime of every frame, so after one 16 ms frame it holds 16.
         */
        long updatedFor;

        @Override public void update(long deltaTime) { updatedFor += deltaTime; }
        @Override public boolean isActive() { return true; }
        @Override public void onChange(GameEvent event) { events.add(event); }
    }

    @Test
    public void frameUpdatesPartsAndEventsReachListeners() {
        GameLoop loop = new GameLoop(new GameView(RuntimeEnvironment.getApplication()));
        Part first = new Part();
        Part queued = new Part();
        // first goes straight into updatables, while queued only waits in pendingAdds.
        loop.addUpdatable(first);
        loop.pendingAdds.add(queued);

        // In one 16 ms frame, first is updated and queued is moved into updatables after the
        // updates, so queued gets 0 ms this frame.
        new UpdateThread(loop).onFrame(16);
        assertEquals(16, first.updatedFor);
        assertEquals(0, queued.updatedFor);
        assertTrue(loop.updatables.contains(queued));

        // The event reaches both parts, including queued, which was added at the end of the frame.
        loop.dispatchEvent(MyGameEvent.BUBBLE_SHOT);
        assertEquals(List.of(MyGameEvent.BUBBLE_SHOT), first.events);
        assertEquals(List.of(MyGameEvent.BUBBLE_SHOT), queued.events);
    }
}
