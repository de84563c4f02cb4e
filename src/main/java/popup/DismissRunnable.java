/*
 * Wraps a StartDialog so that running this calls dismiss on that dialog.
 */
package popup;

public final class DismissRunnable implements Runnable {

    public final StartDialog task;

    public DismissRunnable(StartDialog dlg) {
        task = dlg;
    }

    @Override
    public final void run() {
        task.dismiss();
    }
}
