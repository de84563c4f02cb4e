/*
 * Holds final references to a FrameLayout root and seven views under it: four TextViews, an
 * ImageView and two plain Views. The caller supplies them all, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FrameTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final View firstView;

  @NonNull public final TextView firstText;

  @NonNull public final TextView fourthText;

  @NonNull public final TextView secondText;

  @NonNull public final View secondView;

  @NonNull public final TextView thirdText;

  /**
   * The order is firstText, secondText, thirdText, image, the two Views, then fourthText.
   * Arguments of the same type can be swapped without a compile error.
   */
  public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull ImageView image,
      @NonNull View firstView, @NonNull View secondView, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.image = image;
    this.firstView = firstView;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.secondView = secondView;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
