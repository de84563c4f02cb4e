/*
 * Shows music and sound switches whose labels mirror the shared sound player's two flags. The
 * constructor wires three text views to onClick and labels them once. Each tap on a switch toggles
 * the player's flag and relabels both, while the close view dismisses. The dialog keeps no state
 * of its own.
 */
package dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.lianlian.LianMainActivity;
import com.cyrenex.animal.game.lianlian.view.GameView;
import com.puzzle.lucky.match.R;

import sound.BaseSoundPlayer;

/** The map's settings: music and sound on or off, kept by the sound player. */
public class SettingDialog extends Dialog implements View.OnClickListener {
    public final LianMainActivity activity;
    public final GameView gameView;
    private final TextView musicTv, soundTv;

    public SettingDialog(LianMainActivity activity, GameView gameView) {
        super(activity, R.style.dialogFull);
        this.activity = activity;
        this.gameView = gameView;
        setContentView(R.layout.dialog_setting_view_lian);
        musicTv = findViewById(R.id.setting_music_tv);
        soundTv = findViewById(R.id.setting_sound_tv);
        musicTv.setOnClickListener(this);
        soundTv.setOnClickListener(this);
        findViewById(R.id.setting_close_tv).setOnClickListener(this);
        // The labels must match the player before the dialog first shows, since nothing else sets
        // them until a tap.
        showStates();
    }

    private void showStates() {
        BaseSoundPlayer player = MyApplication.instance.adLoadManager;
        musicTv.setText(player.musicEnabled ? R.string.lk_music_on : R.string.lk_music_off);
        soundTv.setText(player.soundEnabled ? R.string.lk_sound_on : R.string.lk_sound_off);
    }

    @Override
    public void onClick(View v) {
        BaseSoundPlayer player = MyApplication.instance.adLoadManager;
        // Any clicked view other than the two switches is the close view, the only other view
        // given this listener. That branch returns before relabelling, since the dialog is gone.
        if (v.getId() == R.id.setting_music_tv) {
            player.toggleMusic();
        } else if (v.getId() == R.id.setting_sound_tv) {
            player.toggleSound();
        } else {
            dismiss();
            return;
        }
        showStates();
    }
}
