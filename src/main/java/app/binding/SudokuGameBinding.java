/*
 * Holds the Sudoku game screen's views under a ConstraintLayout. These are the SudokuGameView
 * board, texts for the difficulty, title, time, erase and undo, nine number texts, an image and a
 * FrameLayout. Every view is passed to the constructor already found, nothing here inflates, and
 * getRoot returns the root typed as View.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrenex.animal.game.suduku.view.suduku.SudokuGameView;

public final class SudokuGameBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView difficultyTv;

  @NonNull public final TextView eraseTv;

  @NonNull public final FrameLayout flAd;

  @NonNull public final TextView gameTitleTv;

  @NonNull public final SudokuGameView gameView;

  @NonNull public final ImageView hearTwoImg;

  /**
   * Nine separate fields rather than an array, so code that handles every number text must list
   * each one.
   */
  @NonNull public final TextView number1Tv, number2Tv, number3Tv, number4Tv, number5Tv,
      number6Tv, number7Tv, number8Tv, number9Tv;

  @NonNull public final TextView timeTv;

  @NonNull public final TextView undoTv;

  /**
   * Thirteen of the arguments are TextViews, the nine number texts among them. A swapped pair
   * still compiles but binds the wrong view, so callers must keep this order exactly.
   */
  public SudokuGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView difficultyTv,
      @NonNull TextView eraseTv, @NonNull FrameLayout flAd, @NonNull TextView gameTitleTv,
      @NonNull SudokuGameView gameView, @NonNull ImageView hearTwoImg, @NonNull TextView number1Tv,
      @NonNull TextView number2Tv, @NonNull TextView number3Tv, @NonNull TextView number4Tv,
      @NonNull TextView number5Tv, @NonNull TextView number6Tv, @NonNull TextView number7Tv,
      @NonNull TextView number8Tv, @NonNull TextView number9Tv, @NonNull TextView timeTv,
      @NonNull TextView undoTv) {
    this.rootView = rootView;
    this.difficultyTv = difficultyTv;
    this.eraseTv = eraseTv;
    this.flAd = flAd;
    this.gameTitleTv = gameTitleTv;
    this.gameView = gameView;
    this.hearTwoImg = hearTwoImg;
    this.number1Tv = number1Tv;
    this.number2Tv = number2Tv;
    this.number3Tv = number3Tv;
    this.number4Tv = number4Tv;
    this.number5Tv = number5Tv;
    this.number6Tv = number6Tv;
    this.number7Tv = number7Tv;
    this.number8Tv = number8Tv;
    this.number9Tv = number9Tv;
    this.timeTv = timeTv;
    this.undoTv = undoTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
