package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cyrenex.animal.game.lianlian.view.GameView;
import com.puzzle.lucky.match.R;

/**
 * The pause dialog of a level: continue goes on playing, home leaves the level for the map
 * (GameView mode 7).
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public final GameView gameView;

    public ExitDialog(Activity activity, GameView gameView) {
        super(activity, R.style.dialogFull);
        this.activity = activity;
        this.gameView = gameView;
        setContentView(R.layout.dialog_exit_view_lian);
        setCancelable(false);
        findViewById(R.id.exit_continue_tv).setOnClickListener(this);
        findViewById(R.id.exit_home_tv).setOnClickListener(this);
    }

    /** Called when the player goes on playing; the pause button's dialog restarts the timer here. */
    public void onContinue() {
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.exit_continue_tv) {
            onContinue();
        } else {
            gameView.setMode(7);
        }
    }
}
