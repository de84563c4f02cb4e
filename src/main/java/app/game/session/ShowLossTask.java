package app.game.session;

/**
 * Shows the loss dialog of a lost level, after its interstitial. (Moved out of the merged task
 * tasks.SingleArgTask, kind 15: that class can't build, as its kinds 0 and 1 name a renamed
 * Room internal.)
 */
public final class ShowLossTask implements Runnable {
    public final GameController controller;

    public ShowLossTask(GameController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ControllerBanner banner = new ControllerBanner(controller, controller.activity);
        controller.activity.pushScreen(banner);
    }
}
