/*
 * Holds the seven views of sheep_game_pass_dialog_layout for the sheep game's pass dialog. inflate
 * builds the tree once and finds each child by id, and the constructor just stores them. Callers
 * attach click listeners to the fields and show getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.puzzle.lucky.match.R;

/**
 * Pass dialog of the sheep game: next and the bottom row.
 */
public final class GamePassBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final TextView ivNext;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView imageView1;
  @NonNull public final TextView imageViewHome;
  @NonNull public final TextView imageViewRush;
  @NonNull public final TextView imageViewGame;

  public GamePassBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivNext, @NonNull ImageView imageView, @NonNull TextView imageView1, @NonNull TextView imageViewHome, @NonNull TextView imageViewRush, @NonNull TextView imageViewGame) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageViewHome = imageViewHome;
    this.imageViewRush = imageViewRush;
    this.imageViewGame = imageViewGame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so no parent layout params apply until the caller adds the root.
    // The root element must be a RelativeLayout.
    View root = inflater.inflate(R.layout.sheep_game_pass_dialog_layout, null, false);
    // ivNext is passed first. Only imageView is an ImageView; every other child is a TextView.
    return new GamePassBinding((RelativeLayout) root,
        root.<TextView>findViewById(R.id.ivNext),
        root.<ImageView>findViewById(R.id.imageView),
        root.<TextView>findViewById(R.id.imageView1),
        root.<TextView>findViewById(R.id.imageViewHome),
        root.<TextView>findViewById(R.id.imageViewRush),
        root.<TextView>findViewById(R.id.imageViewGame));
  }
}
