/*
 * Runs one of three static calls picked by a task id fixed at construction: ids 0, 1 and 2 call
 * be_2.b, n3_2.A and uc_2.g. Id 3 (CLEANUP) and any other id do nothing; GameStateMachine posts
 * CLEANUP to the UI thread.
 */
package app.util;

import com.inmobi.media.be_2;
import com.inmobi.media.n3_2;
import com.inmobi.media.uc_2;

public final class ActionRunnable implements Runnable {
  public static final ActionRunnable INIT_ADS = new ActionRunnable(0);
  public static final ActionRunnable LOAD_CONFIG = new ActionRunnable(1);
  public static final ActionRunnable SYNC_DATA = new ActionRunnable(2);
  public static final ActionRunnable CLEANUP = new ActionRunnable(3);

  public final int taskId;

  public ActionRunnable(int taskId) {
    this.taskId = taskId;
  }

  @Override
  public void run() {
    switch (taskId) {
      case 0: be_2.b(); break;
      case 1: n3_2.A(); break;
      case 2: uc_2.g(); break;
      case 3: default: break;
    }
  }
}
