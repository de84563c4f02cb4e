package game.animation;

import game.entity.AbstractEntity;

/**
 * A time-based tween with three phases:
 * lead → active → complete.
 * <p>
 * Call {@link #update(AbstractEntity, long)} each frame.
 */
public abstract class Tween<T extends AbstractEntity> {

    public long activeTime;
    public long leadTime;
    public boolean running = false;
    public long elapsed;
    public boolean repeating = false;
    public boolean notifyOnEnd = false;
    public OnFinishListener listener;
    /** Whether its sprite's play() starts it; a reversed tween runs from its end to its start. */
    public boolean autoStart = true;
    public boolean reversed = false;

    public Tween(long active, long lead) {
        activeTime = active;
        leadTime = lead;
    }

    public final void start(T entity) {
        onLead(entity);
        running = true;
        elapsed = 0L;
    }

    /**
     * Completion is checked first, so one large dtMs skips straight to onComplete. An activeTime
     * of 0 never reaches the division below.
     */
    public final void update(T entity, long dtMs) {
        if (!running) return;

        elapsed += dtMs;

        if (elapsed >= leadTime + activeTime) {
            // Wrap up
            onComplete(entity);
            if (!repeating) {
                running = false;
                if (notifyOnEnd) entity.detach();
            }
            // Time past the end is dropped, so a repeating tween restarts its lead from zero. The
            // listener fires on every cycle.
            elapsed = 0L;
            if (listener != null) listener.onFinished();
        } else if (elapsed < leadTime) {
            onLead(entity);
        } else {
            // The ratio stays below 1: lead 1400, active 800 and elapsed 1800 give 400 / 800 =
            // 0.5.
            float progress = (elapsed - leadTime) * 1f / activeTime;
            onProgress(entity, progress);
        }
    }

    public abstract void onLead(T entity);

    public abstract void onProgress(T entity, float ratio);

    public abstract void onComplete(T entity);
}
