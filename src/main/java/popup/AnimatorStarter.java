/*
 * Wraps one ValueAnimator in a Runnable so that starting it can be posted or delayed; run() starts
 * the animator first, then plays CALCULATE_SCORE through adLoadManager.
 */
package popup;

import android.animation.ValueAnimator;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

// starts the animator together with the score sound
public final class AnimatorStarter implements Runnable {
    public final ValueAnimator animator;

    public AnimatorStarter(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void run() {
        animator.start();
        MyApplication.instance.adLoadManager.play(MySoundEvent.CALCULATE_SCORE);
    }
}
