/*
 * Holds the nine views of sheep_game_failed_dialog_layout, the root and eight children, for the
 * sheep game's failed dialog. inflate builds the tree once and looks up each child by id, and the
 * constructor only stores them. Dialog code then attaches listeners to these fields and shows
 * getRoot.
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
 * Failed dialog of the sheep game: restart, exit and the bottom row.
 */
public final class GameFailedBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView textView;
  @NonNull public final TextView imageView1;
  @NonNull public final TextView ivRestart;
  @NonNull public final TextView ivExit;
  @NonNull public final TextView imageViewHome;
  @NonNull public final TextView imageViewRush;
  @NonNull public final TextView imageViewGame;

  /**
   * Stores the views in the order inflate passes them. Swapping two arguments of the same type
   * would compile but bind the wrong buttons.
   */
  public GameFailedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView imageView1, @NonNull TextView ivRestart, @NonNull TextView ivExit, @NonNull TextView imageViewHome, @NonNull TextView imageViewRush, @NonNull TextView imageViewGame) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.imageView1 = imageView1;
    this.ivRestart = ivRestart;
    this.ivExit = ivExit;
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
  public static GameFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller decides where the root goes. The
    // root element must be a RelativeLayout for the cast below.
    View root = inflater.inflate(R.layout.sheep_game_failed_dialog_layout, null, false);
    // Every child except imageView is fetched as a TextView, including imageView1 and the three
    // bottom-row fields.
    return new GameFailedBinding((RelativeLayout) root,
        root.<ImageView>findViewById(R.id.imageView),
        root.<TextView>findViewById(R.id.textView),
        root.<TextView>findViewById(R.id.imageView1),
        root.<TextView>findViewById(R.id.ivRestart),
        root.<TextView>findViewById(R.id.ivExit),
        root.<TextView>findViewById(R.id.imageViewHome),
        root.<TextView>findViewById(R.id.imageViewRush),
        root.<TextView>findViewById(R.id.imageViewGame));
  }
}
