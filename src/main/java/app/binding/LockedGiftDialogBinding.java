/*
 * Binds the ConstraintLayout root and four children of ll_gift_locked_dialog_layout. The
 * three-argument inflate builds the tree and finds each child by id, and the constructor only
 * stores them. The one-argument inflate is a shortcut with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.puzzle.lucky.match.R;

/** Views of the locked level-gift dialog (ll_gift_locked_dialog_layout). */
public final class LockedGiftDialogBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView giftNameTv;
  @NonNull public final TextView levelOpenTv;
  @NonNull public final TextView continueTv;
  @NonNull public final ImageView giftContentImg;

  public LockedGiftDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftNameTv, @NonNull TextView levelOpenTv, @NonNull TextView continueTv, @NonNull ImageView giftContentImg) {
    this.rootView = rootView;
    this.giftNameTv = giftNameTv;
    this.levelOpenTv = levelOpenTv;
    this.continueTv = continueTv;
    this.giftContentImg = giftContentImg;
  }

  /**
   * Returns the ConstraintLayout type itself rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockedGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockedGiftDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the next line,
    // so the root is added at most once.
    View root = inflater.inflate(R.layout.ll_gift_locked_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) parent.addView(root);
    return new LockedGiftDialogBinding((ConstraintLayout) root,
        root.<TextView>findViewById(R.id.gift_name_tv),
        root.<TextView>findViewById(R.id.level_open_tv),
        root.<TextView>findViewById(R.id.continue_tv),
        root.<ImageView>findViewById(R.id.gift_content_img));
  }
}
