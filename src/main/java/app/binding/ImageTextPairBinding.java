/*
 * Holds final references to a ConstraintLayout root and four views under it: an ImageView, a
 * TextView and two plain Views, all passed in by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextPairBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final View secondView;

  @NonNull public final TextView text;

  @NonNull public final View firstView;

  /**
   * The two View parameters come last, firstView before secondView. Since both are plain Views,
   * swapping them still compiles.
   */
  public ImageTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull View firstView, @NonNull View secondView) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
