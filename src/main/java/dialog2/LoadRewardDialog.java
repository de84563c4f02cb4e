/*
 * Shows a full-screen loading overlay with a spinning image and closes itself after at most eight
 * seconds. A ValueAnimator counting 0 to 100 over 8000 ms acts as the timer.
 * RewardDialogDismissListener dismisses the dialog when that timer ends, and dismiss() cancels
 * both animators so neither keeps running once the dialog is gone.
 */
package dialog2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.puzzle.lucky.match.R;

public final class LoadRewardDialog extends Dialog {

    public ObjectAnimator animator;
    public Activity activity;
    public ValueAnimator valueAnimation;

    public LoadRewardDialog(@NonNull Activity context) {
        super(context);
        setContentView(R.layout.dialog_load_reward);
        this.activity = context;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics include the system bar areas, so the window covers the whole display and
        // not only the app area.
        window.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = findViewById(R.id.iv_load);
        animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数
        animator.setRepeatMode(ValueAnimator.RESTART);//动画重复模式
        animator.start();

        valueAnimation = ValueAnimator.ofInt(0, 100).setDuration(8000);
        valueAnimation.start();
        valueAnimation.addListener(new RewardDialogDismissListener(this));
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs before the cancels, so when cancelling valueAnimation fires
        // onAnimationEnd, the listener sees isShowing() as false and does not dismiss again.
        super.dismiss();
        try {
            if (valueAnimation != null) {
                valueAnimation.cancel();
            }

            if (animator != null) {
                animator.cancel();
            }
        } catch (Exception ignore) {
        }
    }


    /**
     * Left empty so the back key cannot close the overlay; only the timer or a dismiss() call
     * does.
     */
    @Override
    public void onBackPressed() {
    }
}
