/*
 * Holds the settings dialog's views: four image buttons, an extra image and a stroked title, all
 * under a ConstraintLayout. Nothing here inflates or finds views, so whoever builds it must pass
 * views already looked up, in constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrenex.animal.game.lianlian.view.StrokeTextView;

/**
 * The match-3 map's settings dialog: close, home, music and sound buttons under a title.
 */
public final class SettingDialogBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final ImageView closeImg;
  @NonNull public final ImageView homeImg;
  @NonNull public final ImageView imageView;
  @NonNull public final StrokeTextView levelTitleTv;
  @NonNull public final ImageView musicImg;
  @NonNull public final ImageView voiceImg;

  /**
   * Five of the six view arguments are ImageViews, so swapping two of them still compiles but
   * binds the wrong button.
   */
  public SettingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImg,
      @NonNull ImageView homeImg, @NonNull ImageView imageView, @NonNull StrokeTextView levelTitleTv,
      @NonNull ImageView musicImg, @NonNull ImageView voiceImg) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.homeImg = homeImg;
    this.imageView = imageView;
    this.levelTitleTv = levelTitleTv;
    this.musicImg = musicImg;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
