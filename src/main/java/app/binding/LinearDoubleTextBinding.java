/*
 * Holds final references to a LinearLayout root and two TextViews under it, given in firstText,
 * secondText order. getRoot returns the root, and nothing is looked up or inflated here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LinearDoubleTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  public LinearDoubleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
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

}
