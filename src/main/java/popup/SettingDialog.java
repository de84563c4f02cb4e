/*
 * Settings overlay with music and sound toggles, a home button and a cancel button. The
 * constructor sets its layout and its enter and exit animations, and wires each button to this
 * click listener with a press effect. It pops in music and home at once and sound after a delay,
 * then sets the toggle icons. Toggle clicks flip the shared sound player's flag and redraw the
 * icons, cancel plays a click and dismisses, and home is passed on to onHomeClicked.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import sound.BaseSoundPlayer;
import sound.GameSounds;
import app.anim.ViewEffects;

public class SettingDialog extends OverlayPopup implements View.OnClickListener {

    public SettingDialog(GameActivity context) {
        super(context);

        inflateContent(R.layout.dialog_setting);
        layoutRes = R.layout.dialog_container;
        showAnimRes = R.anim.enter_from_center;
        hideAnimRes = R.anim.exit_to_center;

        context.getSharedPreferences("prefs_setting", Context.MODE_PRIVATE)
               .getBoolean("hint", true);

        ImageButton buttonMusic = (ImageButton) findContentView(R.id.btn_music);
        buttonMusic.setOnClickListener(this);
        ViewEffects.attachPressListener(buttonMusic);

        ImageButton buttonSound = (ImageButton) findContentView(R.id.btn_sound);
        buttonSound.setOnClickListener(this);
        ViewEffects.attachPressListener(buttonSound);

        ImageButton buttonHome = (ImageButton) findContentView(R.id.btn_home);
        buttonHome.setOnClickListener(this);
        ViewEffects.attachPressListener(buttonHome);

        ImageButton buttonCancel = (ImageButton) findContentView(R.id.btn_cancel);
        buttonCancel.setOnClickListener(this);
        ViewEffects.attachPressListener(buttonCancel);

        ViewEffects.popIn(buttonMusic);
        ViewEffects.popIn(buttonHome);
        // Cancel gets no pop-in.
        ViewEffects.popInDelayed(buttonSound, 1L);

        refreshToggleIcons();
    }

    @Override
    public final void onDismissed() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT);
    }

    @Override
    public final void onShown() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_IN);
    }

    /**
     * Sets each toggle's background from the current flags of the application's sound player; the
     * cast requires that player to be a GameSounds. Because it reads the flags afresh on each
     * call, it runs after every toggle to keep the icons in step.
     */
    public final void refreshToggleIcons() {

        BaseSoundPlayer manager = (GameSounds) MyApplication.instance.adLoadManager;
        boolean musicEnabled = manager.musicEnabled;
        ImageButton iv = (ImageButton) findContentView(R.id.btn_music);

        if (musicEnabled) {
            iv.setBackgroundResource(R.mipmap.btn_music_on);
        } else {
            iv.setBackgroundResource(R.mipmap.btn_music_off);
        }

        boolean soundEnabled = manager.soundEnabled;
        iv = (ImageButton) findContentView(R.id.btn_sound);

        if (soundEnabled) {
            iv.setBackgroundResource(R.mipmap.btn_sound_on);
        } else {
            iv.setBackgroundResource(R.mipmap.btn_sound_off);
        }
    }

    @Override
    public final void onClick(View v) {

        int id = v.getId();
        // Redrawing right after the toggle makes the icon match the flag just flipped.
        if (id == R.id.btn_sound) {
            MyApplication.instance.adLoadManager.toggleSound();
            refreshToggleIcons();
        } else if (id == R.id.btn_music) {
            MyApplication.instance.adLoadManager.toggleMusic();
            refreshToggleIcons();
        } else if (id == R.id.btn_cancel) {

            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            dismiss();
        } else if (id == R.id.btn_home) {

            // Home plays no click sound here; its handling is left to onHomeClicked.
            onHomeClicked();
        }
    }

    public void onHomeClicked() {
        throw null;
    }
}
