/*
 * A Runnable whose run does nothing, posted by GameStateMachine as it enters the start dialog
 * step.
 */
package app.game;

public final class EmptyRunnable implements Runnable {
  @Override public void run() {}
}
