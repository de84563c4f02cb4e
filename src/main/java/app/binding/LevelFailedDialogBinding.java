/*
 * Looks up every child of game_level_failed_dialog_layout once, in the private constructor, so
 * dialog code reads fields instead of searching the tree. The only way in is inflate, which makes
 * a fresh tree on each call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.puzzle.lucky.match.R;

/** Views of game_level_failed_dialog_layout (out of moves: retry, more moves for an ad, home). */
public final class LevelFailedDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull public final View rootView;
  public final ImageView closeImg, imageView, imageVideo;
  /**
   * The home item and the two other bottom-row items are held as plain View, so any view class in
   * the layout fits.
   */
  public final View imageViewHome, imageViewRush, imageViewGame;
  public final TextView levelTitleTv, targetScoreTv, playTv, playTvFree;
  public final ProgressBar progressBar;

  private LevelFailedDialogBinding(@NonNull View root) {
    rootView = root;
    closeImg = root.findViewById(R.id.close_img);
    imageView = root.findViewById(R.id.imageView);
    imageVideo = root.findViewById(R.id.image_video);
    imageViewHome = root.findViewById(R.id.imageViewHome);
    imageViewRush = root.findViewById(R.id.imageViewRush);
    imageViewGame = root.findViewById(R.id.imageViewGame);
    levelTitleTv = root.findViewById(R.id.level_title_tv);
    targetScoreTv = root.findViewById(R.id.target_score_tv);
    playTv = root.findViewById(R.id.play_tv);
    playTvFree = root.findViewById(R.id.play_tv_free);
    progressBar = root.findViewById(R.id.progressBar);
  }

  @NonNull
  public static LevelFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller decides where the root goes.
    return new LevelFailedDialogBinding(inflater.inflate(R.layout.game_level_failed_dialog_layout, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
