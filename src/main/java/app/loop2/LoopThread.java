/*
 * Base thread that calls onFrame repeatedly while running is set, passing the milliseconds since
 * the previous iteration. Setting paused makes it wait on lock until wakeIfPaused clears the flag
 * and notifies it.
 */
package app.loop2;

public abstract class LoopThread extends Thread implements FrameListener {
    /**
     * Volatile because these flags are set from other threads and read inside the loop.
     */
    public volatile boolean running;
    public volatile boolean paused;

    public final Object lock = new Object();
    public final GameLoop manager;

    public LoopThread(GameLoop gameLoop) {
        this.manager = gameLoop;
    }

    /**
     * Clears the flag before notifying, so the waiting loop sees false and exits. When the thread
     * is not paused, nothing happens.
     */
    public final void wakeIfPaused() {
        if (this.paused) {
            this.paused = false;
            synchronized (this.lock) {
                this.lock.notify();
            }
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // Timestamp of the previous iteration; the first frame therefore gets a delta near 0.
        long currentTimeMillis = System.currentTimeMillis();
        while (this.running) {
            long currentTimeMillis2 = System.currentTimeMillis();
            // For example, iterations starting at 1000 ms and 1016 ms give j = 16.
            long j = currentTimeMillis2 - currentTimeMillis;
            if (this.paused) {
                while (this.paused) {
                    try {
                        synchronized (this.lock) {
                            // The flag is checked again under the lock so a wake that lands
                            // between the outer check and wait is not missed. Interrupts are
                            // ignored and the flag is checked again.
                            if (this.paused) {
                                this.lock.wait();
                            }
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                // Restarts the clock after a pause, so the next frame's delta is measured from the
                // resume, not from before the pause.
                currentTimeMillis2 = System.currentTimeMillis();
            }
            // After waking from a pause, onFrame still runs once with the delta taken before the
            // pause, even when stop has cleared running.
            onFrame(j);
            currentTimeMillis = currentTimeMillis2;
        }
    }
}
