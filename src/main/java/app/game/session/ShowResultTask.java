package app.game.session;

import android.view.View;

import com.puzzle.lucky.match.R;

/** A step of the level's end on the UI thread; kind 0, at a win: the booster button goes. */
public final class ShowResultTask implements Runnable {
    public final GameController controller;
    public final int kind;

    public ShowResultTask(GameController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            controller.activity.findViewById(R.id.layout_booster).setVisibility(View.GONE);
        }
    }
}
