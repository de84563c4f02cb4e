/*
 * Holds final references to a ConstraintLayout root and sixteen views under it: nine ImageViews,
 * six StrokeTextViews and one TextView. The caller builds every view and passes it in. Nothing
 * here looks up or inflates views, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrenex.animal.game.lianlian.view.StrokeTextView;

public final class StrokeGridBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final StrokeTextView fifthStroke;

  @NonNull public final ImageView fifthImage;

  @NonNull public final ImageView firstImage;

  @NonNull public final StrokeTextView firstStroke;

  @NonNull public final StrokeTextView fourthStroke;

  @NonNull public final ImageView fourthImage;

  @NonNull public final ImageView secondImage;

  @NonNull public final StrokeTextView secondStroke;

  @NonNull public final StrokeTextView sixthStroke;

  @NonNull public final ImageView sixthImage;

  @NonNull public final ImageView seventhImage;

  @NonNull public final ImageView eighthImage;

  @NonNull public final ImageView ninthImage;

  @NonNull public final ImageView thirdImage;

  @NonNull public final StrokeTextView thirdStroke;

  @NonNull public final TextView text;

  /**
   * Parameters interleave images and stroke texts: firstImage, secondImage, firstStroke, text,
   * thirdImage through sixthImage, then secondStroke, seventhImage, thirdStroke, eighthImage,
   * fourthStroke, ninthImage, fifthStroke and sixthStroke. Nine parameters share ImageView and six
   * share StrokeTextView. A misplaced argument of the same type therefore compiles and binds the
   * wrong view.
   */
  public StrokeGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull StrokeTextView firstStroke, @NonNull TextView text,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull StrokeTextView secondStroke, @NonNull ImageView seventhImage,
      @NonNull StrokeTextView thirdStroke, @NonNull ImageView eighthImage,
      @NonNull StrokeTextView fourthStroke, @NonNull ImageView ninthImage,
      @NonNull StrokeTextView fifthStroke, @NonNull StrokeTextView sixthStroke) {
    this.rootView = rootView;
    this.fifthStroke = fifthStroke;
    this.fifthImage = fifthImage;
    this.firstImage = firstImage;
    this.firstStroke = firstStroke;
    this.fourthStroke = fourthStroke;
    this.fourthImage = fourthImage;
    this.secondImage = secondImage;
    this.secondStroke = secondStroke;
    this.sixthStroke = sixthStroke;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.ninthImage = ninthImage;
    this.thirdImage = thirdImage;
    this.thirdStroke = thirdStroke;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
