/*
 * Runs for a fixed duration and plays the tile-slide sound once for each step as that step's delay
 * passes. At the end it detaches and notifies its listener. reset() clears the steps and starts
 * the sequence again.
 */
package game.timer2;

import board.GameBoard;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import game.entity.AbstractEntity;
import engine.GameContext;

import java.util.ArrayList;
import java.util.Objects;

public final class TimedSequence extends AbstractEntity {

    public interface StepListener {
        void onComplete(TimedSequence sequence);
    }

    public final ArrayList steps = new ArrayList();
    public long elapsed;
    public long duration;
    public StepListener listener;

    public TimedSequence(GameContext gameCtx, StepListener listener, long duration) {
        super(gameCtx);
        this.listener = listener;
        this.duration = duration;
    }

    @Override
    public final void onUpdate(long dt) {
        elapsed += dt;


        int N = steps.size();
        for (int i = 0; i < N; i++) {
            SequenceStep step = (SequenceStep) steps.get(i);
            // Each frame compares every step's delay with the running total. With 16 ms frames, a
            // 300 ms step fires on the 19th frame, at 304 ms.
            if (!step.done && elapsed >= step.delayMs) {
                // The owner must be a non-null GameBoard, or this throws.
                Objects.requireNonNull((GameBoard) step.owner);
                MyApplication.instance.adLoadManager.playSound(MySoundEvent.TILE_SLIDE);
                step.done = true;
            }
        }

        // The done flags stay set here, so the steps sound again only after reset().
        if (elapsed >= duration) {
            detach();
            listener.onComplete(this);
            elapsed = 0;
        }
    }


    public final void reset() {
        int N = steps.size();
        for (int i = 0; i < N; i++) {
            ((SequenceStep) steps.get(i)).done = false;
        }
        start();
        elapsed = 0;
    }

}
