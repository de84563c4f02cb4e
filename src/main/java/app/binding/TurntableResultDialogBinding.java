/*
 * Holds the wheel result dialog's views under a ConstraintLayout: a stroked title, background,
 * close and result images, and a next text. The views are found by the caller and passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrenex.animal.game.lianlian.view.StrokeTextView;

/** Views of turntable_result_dialog_layout (the prize won on the wheel). */
public final class TurntableResultDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final StrokeTextView titleText;
  @NonNull public final ImageView bgImg;
  @NonNull public final ImageView closeImg;
  @NonNull public final ImageView resultImg;
  @NonNull public final TextView nextText;

  /**
   * The three ImageViews come in a row as background, close, result; swapping them compiles but
   * shows the prize image in the wrong place.
   */
  public TurntableResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrokeTextView titleText, @NonNull ImageView bgImg, @NonNull ImageView closeImg,
      @NonNull ImageView resultImg, @NonNull TextView nextText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bgImg = bgImg;
    this.closeImg = closeImg;
    this.resultImg = resultImg;
    this.nextText = nextText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
