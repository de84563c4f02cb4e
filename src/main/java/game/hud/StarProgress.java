/*
 * Fills a clipped progress bar and awards up to three stars as score and bonus events arrive. Each
 * event adds the fixed starStep to progressValue and checks the thresholds 2800, 7200 and 10000. A
 * newly earned star is recorded in starCount and l_2.r2.stars, plays a sound and sets starPending.
 * refresh then sets the bar level and lights the matching star images in order, using shownStars
 * to remember how many are already lit.
 */
package game.hud;

import android.graphics.drawable.ClipDrawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.puzzle.lucky.match.R;
import events.GameEvent;
import events.GameEventListener;
import panel.HudElement;
import engine.GameContext;

public final class StarProgress extends HudElement
        implements GameEventListener
{
    public final ClipDrawable progressDrawable;
    public final Animation pulseAnimation;
    /**
     * Accumulated bar level; it keeps growing past 10000 because no cap is applied.
     */
    public int progressValue;
    /**
     * Number of star images already switched to the completed picture; refresh only ever moves it
     * upward, one slot at a time.
     */
    public int shownStars;
    public final int starStep;
    public int starCount;
    /**
     * Set when a star is earned and cleared by refresh, so the star images are only touched on the
     * refresh after a new star.
     */
    public boolean starPending;

    public StarProgress(GameEngineBaseActivity gameenginebaseactivity, GameContext gamecontext)
    {
        super(gameenginebaseactivity, gamecontext);
        starPending = false;
        progressDrawable = (ClipDrawable)((ImageView)gameenginebaseactivity.findViewById(R.id.image_star_progress)).getDrawable();
        pulseAnimation = AnimationUtils.loadAnimation(gameenginebaseactivity, R.anim.star_pulse);
        // Progress is on the ClipDrawable level scale (0..10000).
        starStep = 10000 / (l_2.r2.q * 10);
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
                progressValue = progressValue + starStep;
                // The else-if chain awards at most one star per event. With starStep 8000, event 1
                // (8000) gives only star 1, event 2 gives star 2 and event 3 gives star 3, even
                // though 8000 already passes 7200.
                if (starCount < 1 && progressValue >= 2800)
                {
                    starCount = 1;
                    l_2.r2.stars = 1;
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.ADD_STAR);
                    starPending = true;
                } else
                if (starCount < 2 && progressValue >= 7200)
                {
                    starCount = 2;
                    l_2.r2.stars = 2;
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.ADD_STAR);
                    starPending = true;
                } else
                if (starCount < 3 && progressValue >= 10000)
                {
                    starCount = 3;
                    l_2.r2.stars = 3;
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.ADD_STAR);
                    starPending = true;
                }
                dirty = true;
                return;
        }
    }

    @Override
    public final void reset()
    {
        progressValue = 0;
        starCount = 0;
        shownStars = 0;
        dirty = true;
    }

    @Override
    public final void refresh()
    {
        progressDrawable.setLevel(progressValue);
        if (starPending)
        {
            // The checks run in sequence and each one raises shownStars, so if starCount jumped
            // from 0 to 2 since the last refresh, both the first and second images are lit in this
            // one call.
            if (starCount >= 1 && shownStars == 0)
            {
                ImageView imageview = (ImageView)activity.findViewById(R.id.image_progress_star_01);
                imageview.setImageResource(R.mipmap.complete_progress_start);
                imageview.startAnimation(pulseAnimation);
                shownStars = shownStars + 1;
            }
            if (starCount >= 2 && shownStars == 1)
            {
                ImageView imageview1 = (ImageView)activity.findViewById(R.id.image_progress_star_02);
                imageview1.setImageResource(R.mipmap.complete_progress_start);
                imageview1.startAnimation(pulseAnimation);
                shownStars = shownStars + 1;
            }
            if (starCount >= 3 && shownStars == 2)
            {
                ImageView imageview2 = (ImageView)activity.findViewById(R.id.image_progress_star_03);
                imageview2.setImageResource(R.mipmap.complete_progress_start);
                imageview2.startAnimation(pulseAnimation);
                shownStars = shownStars + 1;
            }
            starPending = false;
        }
    }
}
