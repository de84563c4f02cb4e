package app.game.session;

import app.game.GameStateMachine;

/** The match-3 level's jobs after its interstitial; kind 1 leaves the level for the map. */
public final class SessionTask implements Runnable {
    public final GameStateMachine machine;
    public final int kind;

    public SessionTask(GameStateMachine machine, int kind) {
        this.machine = machine;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) machine.activity.finish();
    }
}
