/*
 * Holds a c4_2 target and a flag so that run can later call the static c4_2.a with them and a null
 * middle argument.
 */
package app.util;

import com.inmobi.media.c4_2;

public final class DelayedCallRunnable implements Runnable {
  public final c4_2 target;
  public final boolean deferred;

  public DelayedCallRunnable(c4_2 target, boolean deferred) {
    this.target = target;
    this.deferred = deferred;
  }

  @Override
  public void run() {
    c4_2.a(target, null, deferred);
  }
}
