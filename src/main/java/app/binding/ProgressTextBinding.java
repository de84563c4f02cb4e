/*
 * Holds final references to a ConstraintLayout root and seven views under it: four ImageViews, two
 * TextViews and a ProgressBar, all supplied by the caller. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView fourthImage;

  @NonNull public final ImageView image;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView secondText;

  @NonNull public final ImageView secondImage;

  @NonNull public final TextView text;

  @NonNull public final ImageView thirdImage;

  /**
   * The expected order is image, progressBar, text, then secondImage, thirdImage and fourthImage,
   * with secondText last. The four ImageView parameters share a type, so swapping them compiles
   * but binds the wrong view.
   */
  public ProgressTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ProgressBar progressBar,
      @NonNull TextView text, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.fourthImage = fourthImage;
    this.image = image;
    this.progressBar = progressBar;
    this.secondText = secondText;
    this.secondImage = secondImage;
    this.text = text;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
