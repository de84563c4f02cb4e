/*
 * Called once per loop iteration with the milliseconds elapsed since the previous iteration.
 */
package app.loop2;

public interface FrameListener {
    void onFrame(long deltaTime);
}
