/*
 * Holds final references to a RelativeLayout root and the five AppCompatImageViews and one
 * TextView beneath it, all supplied by the caller. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonBinding implements ViewBinding {

  @NonNull public final RelativeLayout rootView;

  @NonNull public final AppCompatImageView fifthImage;

  @NonNull public final AppCompatImageView firstImage;

  @NonNull public final AppCompatImageView fourthImage;

  @NonNull public final AppCompatImageView secondImage;

  @NonNull public final TextView text;

  @NonNull public final AppCompatImageView thirdImage;

  /**
   * Images are passed first to fifth, then the text, while the fields are declared in a different
   * order. Because the five image parameters share a type, a misordered call still compiles and
   * binds the wrong view to a field.
   */
  public ImageButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull AppCompatImageView fifthImage, @NonNull TextView text) {
    this.rootView = rootView;
    this.fifthImage = fifthImage;
    this.firstImage = firstImage;
    this.fourthImage = fourthImage;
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
