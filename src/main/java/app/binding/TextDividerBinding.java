/*
 * Holds final references to a ConstraintLayout root, a TextView and three plain Views under it,
 * all passed in by the caller. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextDividerBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView text;

  @NonNull public final View firstView;

  @NonNull public final View secondView;

  @NonNull public final View thirdView;

  /**
   * The three View parameters share a type, so passing them out of first, second, third order
   * compiles but binds them to the wrong fields.
   */
  public TextDividerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull View firstView, @NonNull View secondView, @NonNull View thirdView) {
    this.rootView = rootView;
    this.text = text;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
