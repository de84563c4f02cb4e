/*
 * Redraw loop that asks the game view to redraw, waiting first when the last iteration was short.
 */
package app.loop2;

public final class RedrawThread extends LoopThread {

    public RedrawThread(GameLoop gameLoop) {
        super(gameLoop);
    }

    @Override // app.loop2.FrameListener
    public final void onFrame(long j) {
        try {
            // When less than 16 ms have passed, it sleeps the remainder; for example, j = 10
            // sleeps 6 ms. An interrupted sleep just continues on to the redraw.
            if (j < 16) {
                Thread.sleep(16 - j);
            }
        } catch (InterruptedException unused) {
        }
        // Asks Android to invalidate the view from this non-UI thread.
        this.manager.view.postInvalidate();
    }
}
