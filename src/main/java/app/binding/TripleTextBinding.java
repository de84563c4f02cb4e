/*
 * Inflates a layout with a ConstraintLayout root and keeps final references to it, three TextViews
 * and one plain View inside it. Both inflate overloads reach the three-argument one, which builds
 * the tree, attaches it on request and hands the found views to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TripleTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView secondText;

  @NonNull public final TextView text;

  @NonNull public final TextView thirdText;

  @NonNull public final View view;

  public TripleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull View view, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.secondText = secondText;
    this.text = text;
    this.thirdText = thirdText;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates ll_shop_remove_ads_item and finds its views. */
  @NonNull
  public static TripleTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleTextBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, and parent only informs layout params. With attachToParent
    // true, parent must be non-null for the next line.
    View root = inflater.inflate(com.puzzle.lucky.match.R.layout.ll_shop_remove_ads_item, parent, false);
    if (attachToParent) parent.addView(root);
    // Positional mapping: amount_tv to text, remove_ads_bg_view to view, content_tv to secondText
    // and title_tv to thirdText.
    return new TripleTextBinding((ConstraintLayout) root,
        root.<TextView>findViewById(com.puzzle.lucky.match.R.id.amount_tv),
        root.<View>findViewById(com.puzzle.lucky.match.R.id.remove_ads_bg_view),
        root.<TextView>findViewById(com.puzzle.lucky.match.R.id.content_tv),
        root.<TextView>findViewById(com.puzzle.lucky.match.R.id.title_tv));
  }
}
