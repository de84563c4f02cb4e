/*
 * Removes an animated image view from the WinDialog's winLayout when its animation finishes.
 */
package popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

public final class ViewRemovalListenerB extends AnimatorListenerAdapter 
{
   public final WinDialog owner;
   public final ImageView view;

   public ViewRemovalListenerB(WinDialog owner, ImageView view) 
   {
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animator) 
   {
      // Called for a cancelled animation too, as Animator follows onAnimationCancel with
      // onAnimationEnd.
      this.owner.winLayout.removeView(this.view);
   }
}
