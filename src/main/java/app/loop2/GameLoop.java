/*
 * Ties a game view to its update and redraw threads and keeps the lists they share. Updatables are
 * also added to the drawable list when they are Renderable, and to the collision detector's nearby
 * set when they are Collider. The drawable list is passed to the view and also serves as the lock
 * for event dispatch and for the update thread's pending-list processing. pause, resume and stop
 * only flip flags on the two threads and wake them.
 */
package app.loop2;

import android.graphics.Rect;

import com.cyrenex.animal.game.popnew.nattery.GameView;

import app.collision2.Collider;
import physics.collision.CollisionDetector;
import ui.render.Renderable;
import ui.render.Updatable;
import event.GameEvent;
import event.GameEventListener;
import world.WorldState;

import java.util.ArrayList;

public final class GameLoop {
    public final GameView view;

    /**
     * Given to the view in the constructor and used as the monitor in dispatchEvent and in
     * UpdateThread.onFrame.
     */
    public final ArrayList drawables = new ArrayList();
    public final ArrayList updatables = new ArrayList();
    /**
     * Queues that UpdateThread drains at the end of each frame, removals before additions, so
     * changes can be applied between update passes.
     */
    public final ArrayList pendingAdds = new ArrayList();
    public final ArrayList pendingRemoves = new ArrayList();
    public final WorldState world = new WorldState();
    /**
     * Both thread fields are null until assigned; stop sets them back to null.
     */
    public UpdateThread updateThread;
    public RedrawThread redrawThread;

    public GameLoop(GameView gameView) {
        this.view = gameView;
        gameView.setDrawables(this.drawables);
        // Android returns 0 for the size of a view that has not been laid out, so the collision
        // bounds would then be an empty rectangle.
        int width = gameView.getWidth();
        int height = gameView.getHeight();
        WorldState worldState = this.world;
        Object obj = worldState.detector;
        Rect rect = new Rect(0, 0, width, height);
        ((CollisionDetector) obj).bounds.set(rect);
    }

    /**
     * Registers the object in up to three places by type. There is no duplicate check, so adding
     * the same object twice lists it twice.
     */
    public final void addUpdatable(Updatable updatable) {
        this.updatables.add(updatable);
        if (updatable instanceof Renderable) {
            this.drawables.add((Renderable) updatable);
        }
        if (updatable instanceof Collider) {
            WorldState worldState = this.world;
            Collider collider = (Collider) updatable;
            ((CollisionDetector) worldState.detector).nearby.add(collider);
        }
    }

    public final boolean isUpdating() {
        UpdateThread updateThread = this.updateThread;
        // False when no update thread is set or when its running flag is off.
        return updateThread != null && updateThread.running;
    }

    /**
     * Holds the drawable lock, so pending adds and removes queued for UpdateThread are not applied
     * while listeners are being notified.
     */
    public final void dispatchEvent(GameEvent gameEvent) {
        synchronized (this.drawables) {
            int size = this.updatables.size();
            for (int i = 0; i < size; i++) {
                Updatable updatable = (Updatable) this.updatables.get(i);
                if (updatable instanceof GameEventListener) {
                    ((GameEventListener) updatable).onChange(gameEvent);
                }
            }
        }
    }

    /**
     * Only sets the flags; each thread blocks at the start of its next loop iteration.
     */
    public final void pause() {
        UpdateThread updateThread = this.updateThread;
        if (updateThread != null) {
            updateThread.paused = true;
        }
        RedrawThread redrawThread = this.redrawThread;
        if (redrawThread != null) {
            redrawThread.paused = true;
        }
    }

    /**
     * The drawable and collider lists are touched only when the object was in updatables, and each
     * call removes one occurrence.
     */
    public final void removeUpdatable(Updatable updatable) {
        if (this.updatables.remove(updatable)) {
            if (updatable instanceof Renderable) {
                this.drawables.remove((Renderable) updatable);
            }
            if (updatable instanceof Collider) {
                WorldState worldState = this.world;
                Collider collider = (Collider) updatable;
                ((CollisionDetector) worldState.detector).nearby.remove(collider);
            }
        }
    }

    /**
     * Clears pause on both threads and notifies them if they are waiting.
     */
    public final void resume() {
        UpdateThread updateThread = this.updateThread;
        if (updateThread != null) {
            updateThread.wakeIfPaused();
        }
        RedrawThread redrawThread = this.redrawThread;
        if (redrawThread != null) {
            redrawThread.wakeIfPaused();
        }
    }

    /**
     * Clears running before waking, so a paused thread leaves its wait and then ends its loop.
     * Nulling the fields makes isUpdating false and makes later pause, resume and stop calls do
     * nothing.
     */
    public final void stop() {
        UpdateThread updateThread = this.updateThread;
        if (updateThread != null) {
            updateThread.running = false;
            updateThread.wakeIfPaused();
            this.updateThread = null;
        }
        RedrawThread redrawThread = this.redrawThread;
        if (redrawThread != null) {
            redrawThread.running = false;
            redrawThread.wakeIfPaused();
            this.redrawThread = null;
        }
    }
}
