package app.game.session;

/**
 * Starts a level's tutorial, the first time the level is played. (Moved out of the merged task
 * tasks.DispatchTask, its last kind: that class can't build, as its kind 0 names a renamed Room
 * internal.)
 */
public final class TutorialTask implements Runnable {
    public final GameController controller;

    public TutorialTask(GameController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.bubbleField.reset();
    }
}
