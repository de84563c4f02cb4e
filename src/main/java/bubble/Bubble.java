/*
 * Animates one launched bubble: it moves with the velocity the launcher gives it until gravity
 * ends its rise, then pops. The pop emits a firework and a bonus-score sprite at its centre,
 * schedules BUBBLE_POP three times and plays a sound. After the pop it shrinks and fades every
 * update and deactivates once scale reaches zero. onDeactivated forwards SHOW_WIN_DIALOG to the
 * listener when one is set.
 */
package bubble;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.game.bubble.BubbleColor;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import app.bubble.sprite.FadeInSprite;
import effect.FireworkAnimation;
import app.game.context.GameContext;
import sprite.Sprite;
import ui.render.TimedElement;

public final class Bubble extends Sprite {

    /**
     * Has no methods; onDeactivated casts the listener to TimedElement, so an implementation that
     * is not a TimedElement throws ClassCastException there.
     */
    public interface BubbleListener {

    }

    public boolean exploded = false;
    public final FireworkAnimation firework;
    public final FadeInSprite bonusScore;

    public final float minSpeedX;
    public final float maxSpeedX;
    public final float minSpeedY;
    public final float maxSpeedY;
    public final float decayRate;
    public final float dragRate;
    public final float gravity;

    public BubbleListener listener;
    public float velocityX;
    public float velocityY;

    public Bubble(
            GameContext context,
            BubbleColor bubbleColor,
            int layer) {
        super(context, layer);
        FireworkAnimation firework = new FireworkAnimation(context,
                bubbleColor.getFireworkDrawableId(), 30);
        // Firework lifetime is 1000 * 2 / 5 = 400 and its fade is 1000 / 5 = 200; layer 3 puts it
        // above the bubble's layer 2.
        firework.setLifetime(1000 * 2 / 5);
        firework.setVelocity(2000, 2000);
        firework.randomizeRotation();
        firework.randomizeScale();
        firework.setFadeDuration(1000 / 5);
        firework.setAlphaAnimation(1.0f, 0.0f, 1000 / 5);
        firework.layer = 3;
        this.firework = firework;
        bonusScore = new FadeInSprite(context, bubbleColor.getBonusScoreDrawableId());
        minSpeedX = -baseScale * 1000 / 1000;
        maxSpeedX = baseScale * 1000 / 1000;
        // With a positive baseScale both Y bounds are negative, so y decreases at launch; gravity
        // then brings velocityY up to zero, which fires the pop in onUpdate.
        minSpeedY = -baseScale * 9000 / 1000;
        maxSpeedY = -baseScale * 6000 / 1000;
        decayRate = -2 / 1000.0f;
        dragRate = -1 / 2.0f;
        gravity = baseScale * 10 / 1000;
        this.layer = 2;
    }

    @Override
    public void onDeactivated() {
        BubbleListener listener = this.listener;
        if (listener != null) {
            ((TimedElement) listener).schedule(MyGameEvent.SHOW_WIN_DIALOG);
        }
    }

    @Override
    public void onUpdate(long deltaTime) {
        if (!exploded) {
            x += velocityX * deltaTime;
            y += velocityY * deltaTime;
            velocityY += gravity * deltaTime;
            // The bubble pops once it stops rising
            if (velocityY >= 0) {
                firework.emit(
                        x + width / 2.0f,
                        y + height / 2.0f,
                        30);
                bonusScore.launch(x + width / 2.0f, y + height / 2.0f);
                for (int i = 0; i < 3; i++) {
                    schedule(MyGameEvent.BUBBLE_POP);
                }
                MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUBBLE_POP);
                velocityX = 0;
                velocityY = 0;
                exploded = true;
            }
        }
        // This is a separate check, not an else, so shrinking starts in the pop's own update;
        // scale falls 0.002 and alpha falls 0.5 per unit of deltaTime.
        if (exploded) {
            scale += decayRate * deltaTime;
            alpha += dragRate * deltaTime;
            if (scale <= 0) {
                deactivate();
            }
        }
    }

}
