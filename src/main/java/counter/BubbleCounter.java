/*
 * Counts down from the level target as bubbles are popped, flags the win at zero and marks a state
 * check after each consumed bubble; CounterBase acts on both flags during its update.
 */
package counter;

import com.cyrenex.animal.game.popnew.game.MyGameEvent;

import app.game.context.GameContext;
import event.GameEvent;

public final class BubbleCounter extends CounterBase {

    public BubbleCounter(GameContext host) {
        super(host);
    }

    @Override
    public void onChange(GameEvent event) {
        // Every event delivered here must be a MyGameEvent, or this cast throws
        // ClassCastException.
        MyGameEvent availableEvent= (MyGameEvent) event;
        if(availableEvent == MyGameEvent.BUBBLE_CONSUMED) {
            checkPending = true;
        }
        switch (availableEvent) {
            case BUBBLE_POP:
                count--;
                visible = true;
                if (count == 0) {
                    targetReached = true;
                }
                break;
            // A hit raises the count, so with target 3 and one hit, four pops are needed to reach
            // zero.
            case BUBBLE_HIT:
                count++;
                visible = true;
                break;
        }
    }

    @Override
    public void onActivated() {
        visible = true;
        count = target;
    }

    @Override
    public void onRedraw() {
        label.setText(String.valueOf(count));
    }

    @Override
    public boolean isComplete() {
        return count == 0;
    }

}
