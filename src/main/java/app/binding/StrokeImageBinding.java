/*
 * Inflates a layout with a ConstraintLayout root and keeps final references to it and to a
 * StrokeTextView, a plain View and three ImageViews inside it. Both inflate overloads end in the
 * three-argument one, which builds the tree, attaches it on request and passes the found views to
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrenex.animal.game.lianlian.view.StrokeTextView;

public final class StrokeImageBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  @NonNull public final StrokeTextView strokeText;

  @NonNull public final ImageView thirdImage;

  @NonNull public final View view;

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

  /** Inflates ll_video_gift_dialog_item and finds its views. */
  @NonNull
  public static StrokeImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrokeImageBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. The next line
    // attaches by hand, which needs a non-null parent.
    View root = inflater.inflate(com.puzzle.lucky.match.R.layout.ll_video_gift_dialog_item, parent, false);
    if (attachToParent) parent.addView(root);
    // Views map by position: gift_count_tv to strokeText, gift_bg_view to view, then gift_img,
    // gift_state_img and gift_ad_img to firstImage, secondImage and thirdImage. Reordering the
    // three ImageView lookups still compiles.
    return new StrokeImageBinding((ConstraintLayout) root,
        root.<StrokeTextView>findViewById(com.puzzle.lucky.match.R.id.gift_count_tv),
        root.<View>findViewById(com.puzzle.lucky.match.R.id.gift_bg_view),
        root.<ImageView>findViewById(com.puzzle.lucky.match.R.id.gift_img),
        root.<ImageView>findViewById(com.puzzle.lucky.match.R.id.gift_state_img),
        root.<ImageView>findViewById(com.puzzle.lucky.match.R.id.gift_ad_img));
  }
}
