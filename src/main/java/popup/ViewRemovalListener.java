/*
 * Removes an animated image view from the WinDialog's winLayout once its animation ends.
 */
package popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

public final class ViewRemovalListener extends AnimatorListenerAdapter 
{
   public final WinDialog owner;
   public final ImageView view;

   public ViewRemovalListener(WinDialog owner, ImageView view) 
   {
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animator) 
   {
      // Also runs on cancel, since Animator calls onAnimationEnd after onAnimationCancel.
      this.owner.winLayout.removeView(this.view);
   }
}
