/*
 * Holds final references to a FrameLayout root and the ImageView and TextView under it. The caller
 * supplies all three views, and nothing is looked up or inflated here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FrameImageTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final TextView text;

  public FrameImageTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
