/*
 * Holds the shop dialog's views under a ConstraintLayout: four amount texts, a close image and a
 * RecyclerView for the content. The views are found elsewhere and passed to the constructor, and
 * getRoot returns the root with its ConstraintLayout type kept.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of the shop dialog (ll_shop_dialog_layout), found by ShopDialog.createBinding. */
public final class ShopDialogBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView changeThemeAmountTv;
  @NonNull public final TextView coinAmountTv;
  @NonNull public final TextView lightAmountTv;
  @NonNull public final TextView refreshAmountTv;
  @NonNull public final ImageView shopCloseImg;
  @NonNull public final RecyclerView shopContentRv;

  /**
   * The four amount texts are all TextViews in a row, so their order must match the fields; a swap
   * compiles but shows the counts in the wrong places.
   */
  public ShopDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changeThemeAmountTv, @NonNull TextView coinAmountTv, @NonNull TextView lightAmountTv, @NonNull TextView refreshAmountTv, @NonNull ImageView shopCloseImg, @NonNull RecyclerView shopContentRv) {
    this.rootView = rootView;
    this.changeThemeAmountTv = changeThemeAmountTv;
    this.coinAmountTv = coinAmountTv;
    this.lightAmountTv = lightAmountTv;
    this.refreshAmountTv = refreshAmountTv;
    this.shopCloseImg = shopCloseImg;
    this.shopContentRv = shopContentRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
