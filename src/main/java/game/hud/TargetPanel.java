/*
 * Sets up and updates the level-target panel. The constructor writes the level title, logs an
 * analytics event and places one to three target icons and their remaining counts into three fixed
 * slots. It also keeps a snapshot of those counts in shownValues. PLAYER_COLLECT events only set
 * the dirty flag. refresh compares l_2.r2.remainingCounts with the snapshot, then updates and
 * pulses each target whose count changed. GAME_WIN and GAME_OVER detach the panel.
 */
package game.hud;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.AnalyticsLogger;
import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.lianlian.view.StrokeTextView;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEngineImage;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.level.TargetTypeEnum;
import com.puzzle.lucky.match.R;
import events.GameEvent;
import events.GameEventListener;
import panel.HudElement;
import engine.GameContext;

import java.util.ArrayList;

public final class TargetPanel extends HudElement
        implements GameEventListener
{
    public final Animation pulseAnimation;
    /**
     * Last counts written to the screen, one per visible target, in the same order as targetImages
     * and targetTexts.
     */
    public final ArrayList shownValues;
    public final ArrayList targetImages;
    public final ArrayList targetTexts;

    public TargetPanel(GameEngineBaseActivity gameenginebaseactivity, GameContext gamecontext)
    {
        super(gameenginebaseactivity, gamecontext);
        shownValues = new ArrayList();
        targetImages = new ArrayList();
        targetTexts = new ArrayList();
        pulseAnimation = AnimationUtils.loadAnimation(gameenginebaseactivity, R.anim.image_pulse);
        // Copies the starting counts so the first refresh only reacts to targets whose counts have
        // changed since construction.
        shownValues.addAll(l_2.r2.remainingCounts);
        TextView textview = (TextView)gameenginebaseactivity.findViewById(R.id.txt_level_tx);
        Object aobj[] = new Object[1];
        aobj[0] = l_2.r2.n;
        // Formats the play_level string resource with l_2.r2.n as its single argument.
        textview.setText(gameenginebaseactivity.getResources().getString(R.string.play_level, aobj));
        // The event name is the fixed prefix followed by l_2.r2.n; for n = 5 it is
        // "open_Fruit_game_5".
        AnalyticsLogger.logEvent((new StringBuilder()).append("open_Fruit_game_").append(l_2.r2.n).toString());
        ArrayList arraylist = l_2.r2.targetTypes;
        GameEngineImage gameengineimage = (GameEngineImage)gameenginebaseactivity.findViewById(R.id.image_target_01);
        GameEngineImage gameengineimage1 = (GameEngineImage)gameenginebaseactivity.findViewById(R.id.image_target_02);
        GameEngineImage gameengineimage2 = (GameEngineImage)gameenginebaseactivity.findViewById(R.id.image_target_03);
        // A single target uses the middle slot; two targets use the outer slots.
        switch (arraylist.size())
        {
            // A list size outside 1..3 leaves all three image views untouched and targetImages
            // empty.
            default:
                break;

            case 3:
                gameengineimage.setImageResource(((TargetTypeEnum)arraylist.get(0)).getDrawableId());
                gameengineimage1.setImageResource(((TargetTypeEnum)arraylist.get(1)).getDrawableId());
                gameengineimage2.setImageResource(((TargetTypeEnum)arraylist.get(2)).getDrawableId());
                gameengineimage.setVisibility(View.VISIBLE);
                gameengineimage1.setVisibility(View.VISIBLE);
                gameengineimage2.setVisibility(View.VISIBLE);
                targetImages.add(gameengineimage);
                targetImages.add(gameengineimage1);
                targetImages.add(gameengineimage2);
                break;

            case 2:
                gameengineimage.setImageResource(((TargetTypeEnum)arraylist.get(0)).getDrawableId());
                gameengineimage2.setImageResource(((TargetTypeEnum)arraylist.get(1)).getDrawableId());
                gameengineimage.setVisibility(View.VISIBLE);
                gameengineimage1.setVisibility(View.GONE);
                gameengineimage2.setVisibility(View.VISIBLE);
                targetImages.add(gameengineimage);
                targetImages.add(gameengineimage2);
                break;

            case 1:
                // With one target, only the middle view is shown; the first and third are hidden
                // with GONE so they take no space.
                gameengineimage1.setImageResource(((TargetTypeEnum)arraylist.get(0)).getDrawableId());
                gameengineimage.setVisibility(View.GONE);
                gameengineimage1.setVisibility(View.VISIBLE);
                gameengineimage2.setVisibility(View.GONE);
                targetImages.add(gameengineimage1);
                break;
        }
        ArrayList arraylist1 = l_2.r2.remainingCounts;
        StrokeTextView stroketextview = (StrokeTextView)gameenginebaseactivity.findViewById(R.id.txt_target_01);
        StrokeTextView stroketextview1 = (StrokeTextView)gameenginebaseactivity.findViewById(R.id.txt_target_02);
        StrokeTextView stroketextview2 = (StrokeTextView)gameenginebaseactivity.findViewById(R.id.txt_target_03);
        switch (arraylist1.size())
        {
            // As with the images, any size other than 1, 2 or 3 leaves the text views unchanged
            // and targetTexts empty.
            default:
                break;

            case 3:
                stroketextview.setText(String.valueOf(arraylist1.get(0)));
                stroketextview1.setText(String.valueOf(arraylist1.get(1)));
                stroketextview2.setText(String.valueOf(arraylist1.get(2)));
                stroketextview.setVisibility(View.VISIBLE);
                stroketextview1.setVisibility(View.VISIBLE);
                stroketextview2.setVisibility(View.VISIBLE);
                targetTexts.add(stroketextview);
                targetTexts.add(stroketextview1);
                targetTexts.add(stroketextview2);
                break;

            case 2:
                stroketextview.setText(String.valueOf(arraylist1.get(0)));
                stroketextview2.setText(String.valueOf(arraylist1.get(1)));
                stroketextview.setVisibility(View.VISIBLE);
                stroketextview1.setVisibility(View.GONE);
                stroketextview2.setVisibility(View.VISIBLE);
                targetTexts.add(stroketextview);
                targetTexts.add(stroketextview2);
                break;

            case 1:
                stroketextview1.setText(String.valueOf(arraylist1.get(0)));
                stroketextview.setVisibility(View.GONE);
                stroketextview1.setVisibility(View.VISIBLE);
                stroketextview2.setVisibility(View.GONE);
                targetTexts.add(stroketextview1);
                break;
        }
    }

    @Override
    public final void onGameEvent(GameEvent gameevent)
    {
        switch ((GamePlayerEvent) gameevent)
        {
            case GAME_WIN:
            case GAME_OVER:
                detach();
                return;

            case PLAYER_COLLECT:
                // A collect event only marks the panel dirty; the counts are reread from l_2.r2.remainingCounts
                // in refresh.
                dirty = true;
                return;
        }
    }

    @Override
    public final void reset()
    {
        dirty = true;
    }

    @Override
    public final void refresh()
    {
        // Requires l_2.r2.targetTypes and l_2.r2.remainingCounts to have the same size, from 1 to 3, because targetTexts
        // and targetImages are indexed by position in shownValues.
        ArrayList arraylist = l_2.r2.remainingCounts;
        for (int i = 0; i < shownValues.size(); i++)
        {
            // Both lists must hold Integer values; any other element type throws
            // ClassCastException on these casts.
            int i1 = ((Integer)arraylist.get(i)).intValue();
            if (i1 != ((Integer)shownValues.get(i)).intValue())
            {
                // Stores the new count before updating the view, so the same value does not pulse
                // again on the next refresh.
                shownValues.set(i, Integer.valueOf(i1));
                TextView textview = (TextView)targetTexts.get(i);
                if (i1 == 0)
                    textview.setText("0");
                else
                    textview.setText(String.valueOf(i1));
                ((ImageView)targetImages.get(i)).startAnimation(pulseAnimation);
            }
        }

    }
}
