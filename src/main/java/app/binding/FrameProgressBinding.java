/*
 * Holds final references to a FrameLayout root and thirteen views under it: four
 * ConstraintLayouts, four FrameLayouts, three TextViews, one ImageView and one ProgressBar.
 * Nothing is looked up or inflated here. The caller builds every view and passes it in, and
 * getRoot hands back the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameProgressBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final ConstraintLayout fourthLayout;

  @NonNull public final ConstraintLayout firstLayout;

  @NonNull public final FrameLayout fourthFrame;

  @NonNull public final FrameLayout firstFrame;

  @NonNull public final ImageView image;

  @NonNull public final TextView thirdText;

  @NonNull public final TextView firstText;

  @NonNull public final ConstraintLayout thirdLayout;

  @NonNull public final FrameLayout thirdFrame;

  @NonNull public final FrameLayout secondFrame;

  @NonNull public final TextView secondText;

  @NonNull public final ConstraintLayout secondLayout;

  @NonNull public final ProgressBar progressBar;

  /**
   * Parameter order differs from field order, and many parameters share a type. A caller must
   * follow this list: firstText, image, the first three frames, secondText, progressBar, the four
   * layouts in order, thirdText, then fourthFrame. Swapping two views of the same type still
   * compiles.
   */
  public FrameProgressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView firstText, @NonNull ImageView image,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull FrameLayout thirdFrame, @NonNull TextView secondText,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
      @NonNull ConstraintLayout fourthLayout, @NonNull TextView thirdText,
      @NonNull FrameLayout fourthFrame) {
    this.rootView = rootView;
    this.fourthLayout = fourthLayout;
    this.firstLayout = firstLayout;
    this.fourthFrame = fourthFrame;
    this.firstFrame = firstFrame;
    this.image = image;
    this.thirdText = thirdText;
    this.firstText = firstText;
    this.thirdLayout = thirdLayout;
    this.thirdFrame = thirdFrame;
    this.secondFrame = secondFrame;
    this.secondText = secondText;
    this.secondLayout = secondLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
