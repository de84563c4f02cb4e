/*
 * Holds the Sudoku difficulty screen's views: easy, medium and hard texts and a FrameLayout, under
 * a ConstraintLayout. The views are passed in already found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SudokuDifficultBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView easyTv;

  @NonNull public final FrameLayout flAd;

  @NonNull public final TextView hardTv;

  @NonNull public final TextView mediumTv;

  /**
   * Three of the four view arguments are TextViews, so their order must match the fields.
   */
  public SudokuDifficultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView easyTv,
      @NonNull FrameLayout flAd, @NonNull TextView hardTv, @NonNull TextView mediumTv) {
    this.rootView = rootView;
    this.easyTv = easyTv;
    this.flAd = flAd;
    this.hardTv = hardTv;
    this.mediumTv = mediumTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
