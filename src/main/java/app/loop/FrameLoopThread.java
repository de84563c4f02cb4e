/*
 * Tops a tick up to 16 ms by sleeping when the delta from LoopThread is shorter, then posts an
 * invalidate to the game view. postInvalidate can be called from this background thread.
 */
package app.loop;

import engine.GameContext;

public final class FrameLoopThread extends LoopThread {
    /**
     * Must be a GameContext, because tick casts it.
     */
    public FrameTarget target;

    public interface FrameTarget {
    }

    @Override
    public final void tick(long delta) {
        // Keep at least 16 ms between redraws
        if (delta < 16) {
            try {
                // For example, a delta of 10 sleeps 6 ms, and a delta of 16 or more skips the
                // sleep.
                Thread.sleep(16 - delta);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        ((GameContext) target).view.postInvalidate();
    }
}
