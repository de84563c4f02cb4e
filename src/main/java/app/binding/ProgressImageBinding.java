/*
 * Holds final references to a ConstraintLayout root and six views under it: three ImageViews, a
 * ProgressBar and two TextViews, all built by the caller. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressImageBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView badge;

  @NonNull public final ImageView icon;

  @NonNull public final ImageView image;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView subtitle;

  @NonNull public final TextView title;

  /**
   * The ImageView bound to image comes last, after title, unlike its place among the fields.
   * badge, icon and image share a type, so mixing them up still compiles.
   */
  public ProgressImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView icon, @NonNull ProgressBar progressBar, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ImageView image) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.image = image;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
