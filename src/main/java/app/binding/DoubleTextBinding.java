/*
 * Inflates a layout with a ConstraintLayout root and holds final references to it and two
 * TextViews inside it. Both inflate overloads end in the three-argument one, which builds the
 * tree, optionally attaches it and hands the found views to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DoubleTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  public DoubleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates ll_shop_single_item and finds its views. */
  @NonNull
  public static DoubleTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleTextBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand on the next line. Parent is still passed so the inflater can build
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(com.puzzle.lucky.match.R.layout.ll_shop_single_item, parent, false);
    if (attachToParent) parent.addView(root);
    // Lookups map by position: amount_tv becomes firstText and count_tv becomes secondText.
    return new DoubleTextBinding((ConstraintLayout) root,
        root.<TextView>findViewById(com.puzzle.lucky.match.R.id.amount_tv),
        root.<TextView>findViewById(com.puzzle.lucky.match.R.id.count_tv));
  }
}
