/*
 * Counts collected items up from zero to the level target, shows progress as "count/target", and
 * flags the win when the count equals the target.
 */
package counter;

import com.cyrenex.animal.game.popnew.game.MyGameEvent;

import app.game.context.GameContext;
import event.GameEvent;

public final class CollectCounter extends CounterBase {
    /**
     * Field initializers run after the base constructor has set target, so with target 10 this
     * holds "/10" and a count of 3 redraws as "3/10".
     */
    public final String suffix = "/" + target;

    public CollectCounter(GameContext host) {
        super(host);
    }

    @Override
    public void onChange(GameEvent event) {
        MyGameEvent availableEvent= (MyGameEvent) event;
        if(availableEvent == MyGameEvent.BUBBLE_CONSUMED) {
            checkPending = true;
        }
        if(event == MyGameEvent.COLLECT_ITEM) {
            count++;
            visible = true;
            if (count == target) {
                targetReached = true;
            }
        }
    }

    @Override
    public void onActivated() {
        visible = true;
        count = 0;
    }

    @Override
    public void onRedraw() {
        label.setText(count + suffix);
    }

    @Override
    public boolean isComplete() {
        return count == target;
    }

}
