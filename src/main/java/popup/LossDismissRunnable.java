package popup;

/**
 * Dismisses the loss dialog when run.
 */
public final class LossDismissRunnable implements Runnable {

	public final LossDialog dialog;

	public LossDismissRunnable(final LossDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Run after a delay, so the loss dialog closes on its own.
	 */
	@Override public final void run() {
		dialog.dismiss();
	}
}
