package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.animal.game.lianlian.view.StrokeTextView;

public final class RecyclerBinding implements y1.a_2 {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final StrokeTextView strokeText;

  @NonNull public final View view;

  /**
   * The plain view comes second, before image, recyclerView and strokeText, which differs from the
   * order of the field declarations.
   */
  public RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull View view,
      @NonNull ImageView image, @NonNull RecyclerView recyclerView,
      @NonNull StrokeTextView strokeText) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.strokeText = strokeText;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
