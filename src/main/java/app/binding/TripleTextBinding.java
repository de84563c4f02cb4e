package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TripleTextBinding implements y1.a_2 {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView secondText;

  @NonNull public final TextView text;

  @NonNull public final TextView thirdText;

  @NonNull public final View view;

  /**
   * Argument order is text, view, secondText, thirdText. The three TextView parameters share a
   * type, so a swap still compiles.
   */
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

}
