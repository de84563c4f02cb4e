package bubble.ui;

import android.view.View;

import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.puzzle.lucky.match.R;

import component.GameComponent;
import app.game.context.GameContext;

public final class SwitchBubbleClickListener extends GameComponent implements View.OnClickListener {
    public GameContext presenter;

    public float startOffset;
    public SwitchBubbleClickListener(GameContext presenter) {
        super();

        // If any lookup here throws, the trace is printed and the click listener stays
        // unregistered.
        try {
            this.presenter = presenter;

            // For example, screenHeight 2000 and scale 1 give 2000 * 4 / 5 - 500 = 1100.
            startOffset = presenter.screenHeight * 4 / 5.0F - presenter.getScale() * 500;

            presenter.host.findViewById(R.id.txt_move).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        // A click only posts SWITCH_BUBBLE; subscribers do the switching.
        presenter.loop.dispatchEvent(MyGameEvent.SWITCH_BUBBLE);
    }


}
