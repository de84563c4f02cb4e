package solver;

import app.game.GameOverListener;
import app.game.GameStateMachine;
import dialog3.FailedVideoDialog;

/** The match-3 state machine's jobs on the UI thread; kind picks the job. */
public final class SolverRunnable implements Runnable {
    public final GameStateMachine machine;
    public final int kind;

    public SolverRunnable(GameStateMachine machine, int kind) {
        this.machine = machine;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                // Out of moves the first time: the offer of more moves for a video, or giving up.
                new FailedVideoDialog(machine.activity, new GameOverListener(machine)).show();
                break;
        }
    }
}
