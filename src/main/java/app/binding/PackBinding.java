/*
 * Holds the views of one shop pack row: a title, four count texts, an amount text, a sale text and
 * a type image, all under a ConstraintLayout root. The views come either from a caller that
 * already found them and passes them to the constructor, or from inflate, which builds the row
 * from ll_shop_pack_item and looks up each child by its id. After that, getRoot hands out the root
 * for adding to a list or container.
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

/** Views of a shop pack row (ll_shop_pack_item). */
public final class PackBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView titleTv;
  @NonNull public final TextView coinNumTv;
  @NonNull public final TextView changeThemeNumTv;
  @NonNull public final TextView lightNumTv;
  @NonNull public final TextView refreshNumTv;
  @NonNull public final TextView amountTv;
  @NonNull public final TextView saleTv;
  @NonNull public final ImageView packTypeImg;

  public PackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTv, @NonNull TextView coinNumTv, @NonNull TextView changeThemeNumTv, @NonNull TextView lightNumTv, @NonNull TextView refreshNumTv, @NonNull TextView amountTv, @NonNull TextView saleTv, @NonNull ImageView packTypeImg) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.coinNumTv = coinNumTv;
    this.changeThemeNumTv = changeThemeNumTv;
    this.lightNumTv = lightNumTv;
    this.refreshNumTv = refreshNumTv;
    this.amountTv = amountTv;
    this.saleTv = saleTv;
    this.packTypeImg = packTypeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the row gets no layout params from a parent and is
    // attached nowhere, so the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so root stays the inflated row itself;
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.ll_shop_pack_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) parent.addView(root);
    // The cast needs the layout's top view to be a ConstraintLayout. Every lookup is made from
    // root, and each id must exist in this layout for the @NonNull fields to hold.
    return new PackBinding((ConstraintLayout) root,
        root.<TextView>findViewById(R.id.title_tv),
        root.<TextView>findViewById(R.id.coin_num_tv),
        root.<TextView>findViewById(R.id.change_theme_num_tv),
        root.<TextView>findViewById(R.id.light_num_tv),
        root.<TextView>findViewById(R.id.refresh_num_tv),
        root.<TextView>findViewById(R.id.amount_tv),
        root.<TextView>findViewById(R.id.sale_tv),
        root.<ImageView>findViewById(R.id.pack_type_img));
  }
}
