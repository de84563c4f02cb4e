/*
 * Pause overlay shown during a level, showing the level number and offering music and sound
 * toggles, quit and resume. A quit or resume click records its button in selectedId and dismisses
 * the dialog. onRemoved then shows the transition overlay for quit, or resumes the game scene for
 * resume. onHidden pushes a GameOverPopup onto the activity unless the screen's pauseListener
 * popup is showing. Showing and dismissing play the sweep-in and sweep-out sounds.
 */
package popup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import app.game.session.GameScene;
import screens.GameOverPopup;
import screens.GameScreen;
import sound.BaseSoundPlayer;
import sound.GameSounds;
import app.anim.TransitionOverlay;
import app.anim.ViewEffects;

public class PauseDialog extends OverlayPopup implements View.OnClickListener, TransitionOverlay.TransitionListener {

    public final TransitionOverlay controller;
    /**
     * Defaults to resume, so onRemoved resumes the game unless quit was the recorded button.
     */
    public int selectedId = R.id.btn_resume;

    public PauseDialog(GameActivity context, int level) {
        super(context);

        inflateContent(R.layout.dialog_pause);
        layoutRes = R.layout.dialog_game_container;
        showAnimRes = R.anim.enter_from_center;
        hideAnimRes = R.anim.exit_to_center;
        controller = new TransitionOverlay(context);
        // The overlay's callbacks come back to this dialog.
        controller.listener = this;

        TextView txtLevel = (TextView) findContentView(R.id.txt_level_count);

        txtLevel.setText(context.getResources().getString(R.string.txt_level_count, level));

        ImageButton buttonMusic = (ImageButton) findContentView(R.id.btn_music);
        ImageButton buttonSound = (ImageButton) findContentView(R.id.btn_sound);
        ImageButton buttonQuit = (ImageButton) findContentView(R.id.btn_quit);
        ImageButton buttonResume = (ImageButton) findContentView(R.id.btn_resume);

        buttonMusic.setOnClickListener(this);
        buttonSound.setOnClickListener(this);
        buttonQuit.setOnClickListener(this);
        buttonResume.setOnClickListener(this);

        ViewEffects.attachPressListener(buttonMusic);
        ViewEffects.attachPressListener(buttonSound);
        ViewEffects.attachPressListener(buttonQuit);
        ViewEffects.attachPressListener(buttonResume);

        // Music, sound and quit pop in with increasing delays; resume gets no pop-in.
        ViewEffects.popIn(buttonMusic);
        ViewEffects.popInDelayed(buttonSound, 1L);
        ViewEffects.popInDelayed(buttonQuit, 2L);

        // Sets the icons once here so they match the current flags before any click.
        refreshToggleIcons();
    }

    @Override
    public final void onHidden() {
        // This dialog is used through GameScreen's own subclass.
        GameScreen game = ((GameScreen.ScreenPauseDialog) this).owner;
        OverlayPopup p = game.pauseListener;
        // While the screen's pauseListener popup is still showing, no game-over popup is pushed
        // over it.
        if (p != null && p.shown) {
            return;
        }
        // The new popup is also kept in game.popup, so the screen holds the one it pushed.
        game.popup = new GameOverPopup(game, game.getGameActivity());
        game.getGameActivity().pushScreen(game.popup);
    }

    @Override
    public final void onDismissed() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT);
    }

    @Override
    public final void onRemoved() {
        // Branches on the button recorded by onClick: quit shows the transition overlay, and
        // resume resumes the session only if the screen still has one.
        if (selectedId == R.id.btn_quit) {
            controller.show();
        } else if (selectedId == R.id.btn_resume) {
            GameScene session = ((GameScreen.ScreenPauseDialog) this).owner.game;
            if (session != null) {
                session.resume();
            }
        }
    }

    @Override
    public final void onShown() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_IN);
    }

    /**
     * Sets both toggle icons from the sound manager's current flags. Call it after every toggle so
     * the icons match the state. The cast requires the application's sound player to be a
     * GameSounds.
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

        // Toggle buttons only flip the flag and redraw the icons, with no click sound. Quit and
        // resume play the click sound and record their id before dismissing, because onRemoved
        // reads that id.
        int id = v.getId();
        if (id == R.id.btn_sound) {
            MyApplication.instance.adLoadManager.toggleSound();
            refreshToggleIcons();
        } else if (id == R.id.btn_music) {
            MyApplication.instance.adLoadManager.toggleMusic();
            refreshToggleIcons();
        } else if (id == R.id.btn_quit) {

            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            selectedId = id;
            dismiss();
        } else if (id == R.id.btn_resume) {

            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            selectedId = id;
            dismiss();
        }
    }
}
