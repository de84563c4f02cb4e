/*
 * One step, called by LoopThread with the milliseconds since the previous loop pass.
 */
package app.loop;

public interface FrameTickable {
    void tick(long delta);
}
