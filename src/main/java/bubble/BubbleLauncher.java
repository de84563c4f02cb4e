/*
 * Fires a queue of bubbles one at a time, every 1000 / 10 = 100 units of deltaTime, from x at
 * mid-screen and y at four fifths of the screen height minus 300 * getScale(). Once the queue is
 * empty it deactivates itself. Bubbles must be queued before activation: onActivated makes the
 * last one the listener's reporter, and with an empty queue it schedules SHOW_WIN_DIALOG at once.
 */
package bubble;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import java.util.ArrayList;

import app.game.context.GameContext;
import ui.render.TimedElement;

public final class BubbleLauncher extends TimedElement implements Bubble.BubbleListener {

    public final ArrayList<Bubble> bubbles = new ArrayList<>();
    public final float launchX;
    public final float launchY;
    public long elapsedTime;

    public BubbleLauncher(GameContext context) {
        super(context);
        launchX = context.screenWidth / 2.0f;
        launchY = context.screenHeight * 4 / 5.0f - context.getScale() * 300.0f;
    }

    @Override
    public void onActivated() {
        if (bubbles.size() >= 1) {
            bubbles.get(bubbles.size() - 1).listener = this;
        } else {
            schedule(MyGameEvent.SHOW_WIN_DIALOG);
        }
    }

    @Override
    public void onUpdate(long deltaTime) {
        elapsedTime += deltaTime;
        if (elapsedTime >= 1000 / 10) {
            if (!bubbles.isEmpty()) {
                Bubble bubble = bubbles.remove(0);
                if (bubble != null) {
                    bubble.x = launchX - bubble.width / 2.0f;
                    bubble.y = launchY - bubble.height / 2.0f;
                    // Random launch velocity between the bubble's minimum and maximum speeds
                    float randomX = bubble.host.random.nextFloat();
                    bubble.velocityX = (bubble.maxSpeedX - bubble.minSpeedX) * randomX + bubble.minSpeedX;
                    float randomY = bubble.host.random.nextFloat();
                    // Example: randomY 0.5 gives (-6b + 9b) * 0.5 - 9b = -7.5b, with b the
                    // bubble's baseScale.
                    bubble.velocityY = (bubble.maxSpeedY - bubble.minSpeedY) * randomY + bubble.minSpeedY;
                    bubble.activate();
                    schedule(MyGameEvent.BUBBLE_SHOT);
                    MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUBBLE_HIT);
                }
            } else {
                deactivate();
            }
            // Reset to zero rather than reduced by 100, so time beyond the interval is dropped.
            elapsedTime = 0;
        }
    }

}
