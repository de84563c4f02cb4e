/*
 * Collects the views of game_level_pass_dialog_layout in one object. The private constructor finds
 * each child once by id, and inflate, the only entry point, builds a fresh tree on each call.
 * Dialog code then fills the stars, titles and progress bar through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.puzzle.lucky.match.R;

/** Views of game_level_pass_dialog_layout (level cleared: stars, bonus, next, home, ad bonus). */
public final class LevelPassDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull public final View rootView;
  public final ImageView closeImg, imageView, imageVideo;
  /**
   * The bottom-row items are typed as View, so their concrete class in the layout does not matter
   * here.
   */
  public final View imageViewHome, imageViewRush, imageViewGame;
  public final ImageView startOneImg, startTwoImg, startThreeImg;
  public final TextView levelTitleTv, textView3, targetScoreTv, playTv, playTvFree;
  public final ProgressBar progressBar;

  private LevelPassDialogBinding(@NonNull View root) {
    // Lookups run against this root only. An id missing from the layout leaves its field null,
    // since these fields are not marked @NonNull.
    rootView = root;
    closeImg = root.findViewById(R.id.close_img);
    imageView = root.findViewById(R.id.imageView);
    imageVideo = root.findViewById(R.id.image_video);
    imageViewHome = root.findViewById(R.id.imageViewHome);
    imageViewRush = root.findViewById(R.id.imageViewRush);
    imageViewGame = root.findViewById(R.id.imageViewGame);
    startOneImg = root.findViewById(R.id.start_one_img);
    startTwoImg = root.findViewById(R.id.start_two_img);
    startThreeImg = root.findViewById(R.id.start_three_img);
    levelTitleTv = root.findViewById(R.id.level_title_tv);
    textView3 = root.findViewById(R.id.textView3);
    targetScoreTv = root.findViewById(R.id.target_score_tv);
    playTv = root.findViewById(R.id.play_tv);
    playTvFree = root.findViewById(R.id.play_tv_free);
    progressBar = root.findViewById(R.id.progressBar);
  }

  @NonNull
  public static LevelPassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller chooses where the root goes.
    return new LevelPassDialogBinding(inflater.inflate(R.layout.game_level_pass_dialog_layout, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
