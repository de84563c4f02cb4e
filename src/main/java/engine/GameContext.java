package engine;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEngineView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.collision.CollisionChain;
import app.loop.FrameLoopThread;
import app.loop.SceneUpdateThread;
import app.render.CoordinateMapper;
import events.GameEvent;
import events.GameEventListener;
import game.entity.AbstractEntity;
import touch.TouchRecorder;
import touch.TouchTracker;

/**
 * The match-3 engine: the entities that run, those drawn by the engine view in layer order, and the
 * event bus between them. Entities added or removed during an update, or at any time once the scene
 * runs on its threads, wait in the pending lists until the update ends.
 * <p>
 * Once resumed, the scene runs on two threads: one steps it (touches, updates, collisions) and one
 * asks the view to redraw about every 16 ms.
 */
public class GameContext implements GameEngineView.Listener, SceneUpdateThread.SceneOwner, FrameLoopThread.FrameTarget {
    public final List<AbstractEntity> entities = new ArrayList<>();
    public final List<Drawable> objects = new ArrayList<>();
    public final List<AbstractEntity> pendingAdditions = Collections.synchronizedList(new ArrayList<>());
    public final List<AbstractEntity> pendingRemovals = Collections.synchronizedList(new ArrayList<>());
    public final List<GameEventListener> listeners = new CopyOnWriteArrayList<>();
    public final Comparator<Drawable> comparator = (a, b) -> Integer.compare(a.getLayer(), b.getLayer());
    public final Object lock = new Object();
    public final CollisionChain collisionChain = new CollisionChain();
    public CoordinateMapper mapper;
    public GameEngineView view;
    public TouchTracker touchTracker;
    private SceneUpdateThread sceneThread;
    private FrameLoopThread frameThread;
    private boolean updating;

    /** True during an update, and whenever the scene runs on its threads. */
    public final boolean isUpdating() {
        return updating || sceneThread != null;
    }

    /** Puts {@code entity} in the engine; while an update runs it joins when the update ends. */
    public final void add(AbstractEntity entity) {
        entity.running = true;
        if (isUpdating()) {
            pendingAdditions.add(entity);
        } else {
            addObject(entity);
        }
    }

    public final void remove(AbstractEntity entity) {
        entities.remove(entity);
        synchronized (objects) {
            objects.remove(entity);
        }
        if (entity instanceof GameEventListener) listeners.remove(entity);
    }

    public final void addObject(AbstractEntity entity) {
        entities.add(entity);
        if (entity instanceof Drawable) {
            synchronized (objects) {
                objects.add((Drawable) entity);
            }
        }
        if (entity instanceof GameEventListener) listeners.add((GameEventListener) entity);
    }

    /** Sends {@code event} to every listening entity in the engine. */
    public final void dispatchEvent(GameEvent event) {
        for (GameEventListener listener : listeners) {
            listener.onGameEvent(event);
        }
    }

    /** Advances every active entity by {@code dt} ms, then applies the removals and additions queued meanwhile. */
    public final void update(long dt) {
        updating = true;
        for (AbstractEntity entity : new ArrayList<>(entities)) {
            if (entity.isRunning() && entity.isActive()) entity.update(dt);
        }
        updating = false;
        synchronized (lock) {
            while (!pendingRemovals.isEmpty()) remove(pendingRemovals.remove(0));
            while (!pendingAdditions.isEmpty()) addObject(pendingAdditions.remove(0));
        }
    }

    /** Starts the scene's threads on {@code view}, or wakes them after {@link #pause()}. */
    public final void resume() {
        if (sceneThread == null) {
            touchTracker = new TouchRecorder(view);
            touchTracker.recording = true;
            frameThread = new FrameLoopThread();
            frameThread.target = this;
            sceneThread = new SceneUpdateThread();
            sceneThread.target = this;
            frameThread.running = true;
            sceneThread.running = true;
            frameThread.start();
            sceneThread.start();
        } else {
            sceneThread.wake();
            frameThread.wake();
        }
    }

    /** Holds the scene still until {@link #resume()}. */
    public final void pause() {
        if (sceneThread != null) {
            sceneThread.paused = true;
            frameThread.paused = true;
        }
    }

    /** Ends the level: the scene's threads stop for good after their current step. */
    public final void finishLevel() {
        if (sceneThread != null) {
            sceneThread.running = false;
            frameThread.running = false;
            sceneThread.wake();
            frameThread.wake();
        }
    }
}
