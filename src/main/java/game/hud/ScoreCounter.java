/*
 * Keeps the player's score, adding 10 for each PLAYER_SCORE or ADD_BONUS event and mirroring the
 * total into l_2.r2.s. Each change sets the inherited dirty flag, and refresh writes the number
 * into the score text view with a pulse animation. BONUS_TIME_END and GAME_OVER detach it, so
 * later events no longer change the score.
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

public final class ScoreCounter extends HudElement
        implements GameEventListener
{
    public final Animation pulseAnimation;
    public int score;
    public final TextView scoreText;

    public ScoreCounter(GameEngineBaseActivity gameenginebaseactivity, GameContext gamecontext)
    {
        super(gameenginebaseactivity, gamecontext);
        scoreText = (TextView)gameenginebaseactivity.findViewById(R.id.txt_score);
        pulseAnimation = AnimationUtils.loadAnimation(gameenginebaseactivity, R.anim.text_pulse);
    }

    @Override
    public final void onGameEvent(GameEvent gameevent)
    {
        switch ((GamePlayerEvent) gameevent)
        {
            case BONUS_TIME_END:
            case GAME_OVER:
                detach();
                return;

            case PLAYER_SCORE:
            case ADD_BONUS:
                // Flat 10 per event with no multiplier, so three score events give 30.
                score = score + 10;
                l_2.r2.s = score;
                dirty = true;
                return;

            default:
                return;
        }
    }

    @Override
    public final void reset()
    {
        // Only the local score is cleared; l_2.r2.s keeps its last value until the next score
        // event overwrites it.
        score = 0;
        dirty = true;
    }

    @Override
    public final void refresh()
    {
        scoreText.setText(String.valueOf(score));
        scoreText.startAnimation(pulseAnimation);
    }
}
