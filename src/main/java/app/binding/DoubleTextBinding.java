package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DoubleTextBinding implements y1.a_2 {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  /**
   * firstText and secondText share a type, so argument order alone tells them apart.
   */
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

}
