/*
 * Holds final references to a ConstraintLayout root and four views under it: a plain View, two
 * TextViews and an ImageView, all supplied by the caller. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView firstText;

  @NonNull public final ImageView image;

  @NonNull public final TextView secondText;

  @NonNull public final View view;

  /**
   * Arguments go view, firstText, image, secondText. The two TextViews can be swapped without a
   * compile error.
   */
  public ViewTextBinding(@NonNull ConstraintLayout rootView, @NonNull View view,
      @NonNull TextView firstText, @NonNull ImageView image, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.image = image;
    this.secondText = secondText;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
