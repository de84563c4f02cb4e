/*
 * Closes a LoadRewardDialog when its timer animation ends. The isShowing() check skips the dismiss
 * when the end comes from the cancel inside dismiss() itself.
 */
package dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RewardDialogDismissListener extends AnimatorListenerAdapter {

    public final LoadRewardDialog dialog;
    public RewardDialogDismissListener(LoadRewardDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
