/*
 * Runnable posted on the UI thread after a first loss. It builds a countdown boost dialog for the
 * controller's activity and pushes it.
 */
package app.game.session;

import popup.CountdownBoostDialog;

public final class ShowDialogTask implements Runnable {
    public final GameController controller;

    public ShowDialogTask(GameController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        CountdownBoostDialog p = new HostHolder(this, controller.activity);
        controller.activity.pushScreen(p);
    }
}
