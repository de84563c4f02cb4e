/*
 * Holds the views of sheep_app_setting_dialog_layout so dialog code can reach them without
 * lookups. inflate builds the view tree and finds each child once, and the constructor only stores
 * what it is given. Callers show getRoot and attach listeners to the stored fields.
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
 * Settings dialog of the sheep game: music and sound toggles, home and close.
 */
public final class AppSettingBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView closeImg;
  @NonNull public final TextView levelTitleTv;
  @NonNull public final ImageView musicImg;
  @NonNull public final ImageView voiceImg;
  @NonNull public final TextView homeImg;

  public AppSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull TextView closeImg, @NonNull TextView levelTitleTv, @NonNull ImageView musicImg, @NonNull ImageView voiceImg, @NonNull TextView homeImg) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.closeImg = closeImg;
    this.levelTitleTv = levelTitleTv;
    this.musicImg = musicImg;
    this.voiceImg = voiceImg;
    this.homeImg = homeImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller places the root itself. The root
    // element must be a RelativeLayout, or the cast throws.
    View root = inflater.inflate(R.layout.sheep_app_setting_dialog_layout, null, false);
    // Each id must exist in the layout, because findViewById returns null otherwise. Each type
    // argument matches its field: closeImg and homeImg are TextViews.
    return new AppSettingBinding((RelativeLayout) root,
        root.<ImageView>findViewById(R.id.imageView),
        root.<TextView>findViewById(R.id.closeImg),
        root.<TextView>findViewById(R.id.levelTitleTv),
        root.<ImageView>findViewById(R.id.musicImg),
        root.<ImageView>findViewById(R.id.voiceImg),
        root.<TextView>findViewById(R.id.homeImg));
  }
}
