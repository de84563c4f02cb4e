package bubble.ui;

import android.view.MotionEvent;
import android.view.View;

import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.game.animal.InputState;
import com.puzzle.lucky.match.R;

import component.GameComponent;
import app.game.context.GameContext;

/**
 * The player's input: a tap on the moves counter switches the two bubbles in the shooter, and on
 * the game view a touch above startOffset (the aim line) aims and lifting the finger asks for a
 * shot; BubbleField reads the aim and the request on its next update.
 */
public final class SwitchBubbleClickListener extends GameComponent implements View.OnClickListener, View.OnTouchListener {
    public GameContext presenter;

    public float startOffset;
    public volatile float aimX, aimY;
    public volatile boolean shotRequested;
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

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        InputState input = InputState.getInstance();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                input.checkLongPressOrDrag = event.getY() < startOffset;
                if (input.checkLongPressOrDrag) {
                    aimX = event.getX();
                    aimY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                shotRequested = input.checkLongPressOrDrag;
                input.checkLongPressOrDrag = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                input.checkLongPressOrDrag = false;
                break;
        }
        return true;
    }
}
