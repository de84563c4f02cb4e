/*
 * Holds the root and thirteen child views of the more-games dialog as fields. This class does no
 * inflating or lookups itself; the constructor only stores the views it is handed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cyrenex.animal.game.lianlian.view.StrokeTextView;

/** Views of the more-games dialog (ll_more_game_dialog), found by MoreGameDialog.createBinding. */
public final class MoreGameBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final ImageView closeImg;
  @NonNull public final ImageView popImg;
  @NonNull public final View share1View;
  @NonNull public final View share2View;
  @NonNull public final View share3View;
  @NonNull public final ImageView tool1Img;
  /**
   * The tool labels are StrokeTextView, so the layout must use that class for them.
   */
  @NonNull public final StrokeTextView tool1Tv;
  @NonNull public final ImageView tool2Img;
  @NonNull public final StrokeTextView tool2Tv;
  @NonNull public final ImageView tool3Img;
  @NonNull public final StrokeTextView tool3Tv;
  @NonNull public final View view4;
  @NonNull public final View view5;

  /**
   * Arguments of the same type, such as the share views or the three tool images, can be swapped
   * without a compile error, so the argument order must follow the fields.
   */
  public MoreGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImg, @NonNull ImageView popImg, @NonNull View share1View, @NonNull View share2View, @NonNull View share3View, @NonNull ImageView tool1Img, @NonNull StrokeTextView tool1Tv, @NonNull ImageView tool2Img, @NonNull StrokeTextView tool2Tv, @NonNull ImageView tool3Img, @NonNull StrokeTextView tool3Tv, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.popImg = popImg;
    this.share1View = share1View;
    this.share2View = share2View;
    this.share3View = share3View;
    this.tool1Img = tool1Img;
    this.tool1Tv = tool1Tv;
    this.tool2Img = tool2Img;
    this.tool2Tv = tool2Tv;
    this.tool3Img = tool3Img;
    this.tool3Tv = tool3Tv;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
