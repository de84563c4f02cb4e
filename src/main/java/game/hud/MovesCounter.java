/*
 * Shows the number of moves left and keeps it in sync with l_2.r2.q. reset loads movesLeft from
 * l_2.r2.q, and each swap or bonus event takes one move off, never going below zero, while
 * ADD_EXTRA_MOVES adds three. Every change is written back to l_2.r2.q and sets the inherited
 * dirty flag; refresh then prints movesLeft and plays the pulse animation.
 */
package game.hud;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.puzzle.lucky.match.R;
import events.GameEvent;
import events.GameEventListener;
import panel.HudElement;
import engine.GameContext;

public final class MovesCounter extends HudElement
        implements GameEventListener
{
    public int movesLeft;
    public final TextView moveText;
    public final Animation pulseAnimation;

    public MovesCounter(GameEngineBaseActivity gameenginebaseactivity, GameContext gamecontext)
    {
        super(gameenginebaseactivity, gamecontext);
        moveText = (TextView)gameenginebaseactivity.findViewById(R.id.txt_move);
        pulseAnimation = AnimationUtils.loadAnimation(gameenginebaseactivity, R.anim.text_pulse);
    }

    @Override
    public final void onGameEvent(GameEvent gameevent)
    {
        switch ((GamePlayerEvent) gameevent)
        {
            case ADD_EXTRA_MOVES:
                // Adds a fixed 3 and mirrors the new total into l_2.r2.q, so a later reset reads
                // the increased value.
                movesLeft = movesLeft + 3;
                l_2.r2.q = movesLeft;
                dirty = true;
                return;

            case BONUS_TIME_END:
            case GAME_OVER:
                detach();
                return;

            case PLAYER_SWAP:
            case ADD_BONUS:
                // Floors the counter at zero: with movesLeft 1, one swap gives 0 and a further
                // swap leaves it at 0, but dirty is still set, so the pulse replays.
                if (movesLeft > 0)
                {
                    int i = movesLeft - 1;
                    movesLeft = i;
                    l_2.r2.q = i;
                }
                dirty = true;
                return;

            default:
                return;
        }
    }

    @Override
    public final void reset()
    {
        // Reads the current shared value rather than a stored start value, so moves already spent
        // stay spent after a reset.
        movesLeft = l_2.r2.q;
        dirty = true;
    }

    @Override
    public final void refresh()
    {
        moveText.setText(String.valueOf(movesLeft));
        moveText.startAnimation(pulseAnimation);
    }
}
