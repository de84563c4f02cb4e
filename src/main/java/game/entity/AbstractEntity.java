/*
 * Base lifecycle for engine entities. start adds the entity to the GameContext and then calls
 * onStarted. update runs the three per-frame hooks in a fixed order. detach clears running, takes
 * the entity out of the engine and then calls onDetached. show and hide consult running to choose
 * between start and detach, and kill only sets the dead flag that isDead reports.
 */
package game.entity;

import android.support.v4.media.e_2;

import java.util.Objects;

import engine.Entity;
import engine.GameContext;
import engine.Updatable;
import events.GameEvent;

public abstract class AbstractEntity implements Updatable, Entity {

    public final GameContext engine;
    public boolean running;
    public boolean active;
    public boolean dead;

    public AbstractEntity(GameContext engine) {
        this.running = false;
        this.active = true;
        this.dead = false;
        this.engine = engine;
    }
    
    public void onPreUpdate(long dt) {}

    public void onUpdate(long dt) {}

    public void onFrameEnd() {}
    
    public void onStarted() {}
    
    public void onDetached() {}

    @Override
    public final void update(long dt) {
        onPreUpdate(dt);
        onUpdate(dt);
        onFrameEnd();
    }
    
    @Override
    public void kill() {
        dead = true;
    }

    public void start() {
        // An Exception from engine.add or onStarted is printed and swallowed, so start does not
        // throw it to the caller.
        try {
            engine.add(this);
            onStarted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Puts this in the engine unless it is already running there. */
    public void show() {
        if (!running) start();
    }

    /** Takes this out of the engine if it runs there. */
    public void hide() {
        if (running) detach();
    }

    public final void detach() {
        GameContext engine = this.engine;
        Objects.requireNonNull(engine);
        // Detaching an entity that is not running throws IllegalStateException with the subclass's
        // simple name in the message.
        if (!running) {
            throw new IllegalStateException(e_2.i("'").append(getClass().getSimpleName())
                    .append("' is not in the engine!").toString());
        }
        // Cleared before the engine lists change, so a later show will start the entity again.
        running = false;
        // Mid-update, the engine's live list is left untouched. If the addition is still pending
        // it is cancelled, rather than queuing the removal of an entity that was never added.
        if (engine.isUpdating()) {
            // While the engine updates, drop a pending addition or queue the removal
            if (engine.pendingAdditions.contains(this)) {
                engine.pendingAdditions.remove(this);
            } else {
                engine.pendingRemovals.add(this);
            }
        } else {
            engine.remove(this);
        }
        // onDetached runs after whichever of the three engine paths was taken.
        onDetached();
    }

    @Override
    public final boolean isDead() {
        return dead;
    }

    @Override
    public boolean isActive() { return active; }

    @Override
    public final boolean isRunning() { return running; }
    
    public final void postEvent(GameEvent event) {
        engine.dispatchEvent(event);
    }
}
