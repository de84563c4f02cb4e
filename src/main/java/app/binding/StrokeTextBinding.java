/*
 * Holds final references to a ConstraintLayout root and one StrokeTextView under it, both passed
 * in by the caller. getRoot returns the root, and nothing is looked up here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrenex.animal.game.lianlian.view.StrokeTextView;

public final class StrokeTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final StrokeTextView strokeText;

  public StrokeTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrokeTextView strokeText) {
    this.rootView = rootView;
    this.strokeText = strokeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
