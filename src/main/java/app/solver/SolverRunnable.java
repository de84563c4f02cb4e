package app.solver;

import app.game.session.GameController;

/** A step of the level's end on the UI thread; kind 11, once the bonus is over: the level's loop stops. */
public final class SolverRunnable implements Runnable {
    public final GameController controller;
    public final int kind;

    public SolverRunnable(GameController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            controller.host.pause();
        }
    }
}
