/*
 * Holds final references to a ConstraintLayout root and the views under it: a Google Mobile Ads
 * AdView, a GameEngineView, an ImageView and three FrameLayouts. The caller passes every view in,
 * and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEngineView;

public final class GameBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AdView adView;

  @NonNull public final FrameLayout firstFrame;

  @NonNull public final GameEngineView gameView;

  @NonNull public final ImageView image;

  @NonNull public final FrameLayout secondFrame;

  @NonNull public final FrameLayout thirdFrame;

  /**
   * Arguments come in the order adView, image, gameView, then the three frames in order. This
   * differs from field order, and the three FrameLayouts can be swapped without a compile error.
   */
  public GameBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageView image, @NonNull GameEngineView gameView,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull FrameLayout thirdFrame) {
    this.rootView = rootView;
    this.adView = adView;
    this.firstFrame = firstFrame;
    this.gameView = gameView;
    this.image = image;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
