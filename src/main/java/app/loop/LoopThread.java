package app.loop;

/**
 * Calls tick while running is true, passing the milliseconds since the previous tick. While
 * paused, it blocks on lock until wake().
 */
public abstract class LoopThread extends Thread implements FrameTickable {
    public final Object lock = new Object();
    public volatile boolean paused;
    public volatile boolean running;

    /**
     * Only notifies when paused. paused is cleared before notify so the waiting loop leaves its
     * while check.
     */
    public final void wake() {
        if (paused) {
            paused = false;
            synchronized (lock) {
                lock.notify();
            }
        }
    }

    @Override
    public final void run() {
        long prev = System.currentTimeMillis();
        while (running) {
            long current = System.currentTimeMillis();
            long delta = current - prev;
            // Block while paused; wake() resumes the loop
            if (paused) {
                while (paused) {
                    try {
                        // Checked again under the lock, so a wake() between the loop's check
                        // and the wait is not lost.
                        synchronized (lock) {
                            if (paused) lock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Taking a fresh time after resuming makes prev the resume time, so paused time
                // never reaches a later delta.
                current = System.currentTimeMillis();
            }
            tick(delta);
            prev = current;
        }
    }
}
