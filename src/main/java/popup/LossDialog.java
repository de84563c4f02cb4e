/*
 * Shows a losing animal that drops in from the top and deducts one life through the activity's
 * game helper as soon as the dialog is built. It closes itself 1.5 seconds later via
 * LossDismissRunnable. Dismissal plays a sweep-out sound, and onRemoved then starts the
 * TransitionOverlay. onHidden, the listener callback, destroys the controller's host and pops the
 * content fragment.
 */
package popup;

import android.view.View;
import android.widget.ImageView;

import app.game.session.ControllerBanner;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.PopMainActivity;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import app.anim.TransitionOverlay;
import app.anim.ViewEffects;

/**
 * Dialog that is shown when a game level is lost.
 */
public class LossDialog extends OverlayPopup implements TransitionOverlay.TransitionListener {

    public final TransitionOverlay effects;

    public LossDialog(GameActivity activity) {
        super(activity);

        inflateContent(R.layout.dialog_loss);

        layoutRes = R.layout.dialog_game_container;
        showAnimRes = R.anim.enter_from_top;
        hideAnimRes = R.anim.exit_to_bottom;

        effects = new TransitionOverlay(activity);
        effects.listener = this;

        final View fox = (ImageView) findContentView(R.id.image_fox);

        ViewEffects.popIn(fox);

        ((PopMainActivity) activity).gameHelper.useLife();
        boolean firstRun = PopMainActivity.firstRun;

        // Posting on the fox view runs the dismiss on the UI thread after 1500 ms; the runnable
        // only calls dismiss.
        fox.postDelayed(new LossDismissRunnable(this), 1500);
    }

    @Override
    public final void onShown() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.PLAYER_LOSS);
    }

    @Override
    public final void onDismissed() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT);
    }

    @Override
    public final void onRemoved() {
        effects.show();
    }

    @Override
    public final void onHidden() {
        // this dialog is always shown as a ControllerBanner
        final ControllerBanner controller = (ControllerBanner) this;
        // Failures during teardown are caught and dropped, but the cast above sits outside the
        // try.
        try {
            controller.controller.host.destroy();
            controller.activity.popContentFragment();
        } catch (final Exception ignore) {
            // don't care - just try to fail silently
        }
    }
}
