/*
 * Shared base for level goal counters: subclasses only set flags while handling game events, and
 * the final per-frame update turns those flags into scheduled win, ad-load or game-over events.
 */
package counter;

import android.widget.TextView;

import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.puzzle.lucky.match.R;

import app.game.context.GameContext;
import ui.render.TimedRenderer;

public abstract class CounterBase extends TimedRenderer {

    public final TextView label;

    public int count;
    public final int target;

    public boolean targetReached = false;
    public boolean checkPending = false;
    public CounterBase(GameContext host) {
        super(host);
        label = host.host.findViewById(R.id.txt_target);
        target = host.getLevelConfig().targetCount;
    }

    public abstract boolean isComplete();

    @Override
    public final void onUpdate(long t) {
        if(targetReached) {
            schedule(MyGameEvent.GAME_WIN);
            deactivate();
        }

        if(checkPending) {
            // Any exception while reading the bubbles value is swallowed, so the game-over check
            // below still runs.
            try {
                int maxbubble = host.getLevelConfig().bubbles.length() ;
                // With 10 bubbles, the ad load is requested when playerLength is 8.
                if(host.getLevelConfig().playerLength == maxbubble-2)
                {
                    schedule(MyGameEvent.LOAD_AD);
                }
            }catch (Exception ex){
                // Ignored
            }
            // Game over needs playerLength at zero while the subclass goal is still unmet.
            if(host.getLevelConfig().playerLength ==0 && !isComplete())
            {
                schedule(MyGameEvent.GAME_OVER);
            }
            checkPending = false;
        }
    }

}
