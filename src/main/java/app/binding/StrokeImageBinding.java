package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrenex.animal.game.lianlian.view.StrokeTextView;

public final class StrokeImageBinding implements y1.a_2 {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  @NonNull public final StrokeTextView strokeText;

  @NonNull public final ImageView thirdImage;

  @NonNull public final View view;

  /**
   * strokeText and view come before the three images, which follow in first-to-third order.
   * Same-typed images swap without a compile error.
   */
  public StrokeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrokeTextView strokeText, @NonNull View view, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.strokeText = strokeText;
    this.view = view;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
