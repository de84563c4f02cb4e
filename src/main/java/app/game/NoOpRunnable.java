/*
 * A Runnable with an empty run; GameStateMachine posts its single shared INSTANCE on a win.
 */
package app.game;

public final class NoOpRunnable implements Runnable {
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();

  @Override public void run() {}
}
