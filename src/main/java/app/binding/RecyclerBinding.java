/*
 * Inflates a layout with a ConstraintLayout root and keeps final references to it and to a plain
 * View, an ImageView, a RecyclerView and a StrokeTextView inside it. Both inflate overloads end in
 * the three-argument one, which builds the tree, attaches it on request and passes the looked-up
 * views to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.animal.game.lianlian.view.StrokeTextView;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final StrokeTextView strokeText;

  @NonNull public final View view;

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

  /** Inflates ll_video_gift_dialog_layout and finds its views. */
  @NonNull
  public static RecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false in this call, and the addView on the next line does the
    // attaching. Parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.puzzle.lucky.match.R.layout.ll_video_gift_dialog_layout, parent, false);
    if (attachToParent) parent.addView(root);
    // Lookups go by position: video_gift_view to view, video_gift_close_img to image,
    // video_gift_rv to recyclerView and video_gift_title_tv to strokeText. The cast requires the
    // layout root to be a ConstraintLayout.
    return new RecyclerBinding((ConstraintLayout) root,
        root.<View>findViewById(com.puzzle.lucky.match.R.id.video_gift_view),
        root.<ImageView>findViewById(com.puzzle.lucky.match.R.id.video_gift_close_img),
        root.<RecyclerView>findViewById(com.puzzle.lucky.match.R.id.video_gift_rv),
        root.<StrokeTextView>findViewById(com.puzzle.lucky.match.R.id.video_gift_title_tv));
  }
}
