/*
 * Holds the unlocked-gift dialog's views: a gift name, claim and give-up texts and a theme image,
 * under a ConstraintLayout. Like the pack row, it can take views already found or build them
 * itself through inflate from ll_gift_unlock_dialog_layout. After that, getRoot hands out the root
 * with its ConstraintLayout type kept, ready to set as a dialog's content.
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

/** Views of the unlocked level-gift dialog (ll_gift_unlock_dialog_layout). */
public final class UnlockedGiftDialogBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView giftNameTv;
  @NonNull public final TextView claimTv;
  @NonNull public final TextView giveUpTv;
  @NonNull public final ImageView themeImg;

  public UnlockedGiftDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftNameTv, @NonNull TextView claimTv, @NonNull TextView giveUpTv, @NonNull ImageView themeImg) {
    this.rootView = rootView;
    this.giftNameTv = giftNameTv;
    this.claimTv = claimTv;
    this.giveUpTv = giveUpTv;
    this.themeImg = themeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockedGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockedGiftDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating, so root is the dialog view itself and not the parent.
    View root = inflater.inflate(R.layout.ll_gift_unlock_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) parent.addView(root);
    // The layout's top view must be a ConstraintLayout for the cast, and each id must be found
    // under root.
    return new UnlockedGiftDialogBinding((ConstraintLayout) root,
        root.<TextView>findViewById(R.id.gift_name_tv),
        root.<TextView>findViewById(R.id.claim_tv),
        root.<TextView>findViewById(R.id.give_up_tv),
        root.<ImageView>findViewById(R.id.theme_img));
  }
}
