package state;

import com.facebook.appevents.l_2;

import app.game.GameStateMachine;
import app.game.ScoreListener;
import dialog3.LevelPassDialog;
import events.EventHub;

/** Shows the pass dialog of a won level once its state is posted, the dialog's listener on the machine. */
public final class StateListener implements EventHub.Listener {
    public final GameStateMachine machine;

    public StateListener(GameStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onEvent(Object event) {
        LevelPassDialog dialog = new LevelPassDialog(machine.activity, l_2.r2.n);
        dialog.setListener(new ScoreListener(machine));
        dialog.show();
    }
}
