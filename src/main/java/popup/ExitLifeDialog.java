/*
 * Popup that shows the player's current lives as five icons and offers two choices. Cancel just
 * closes it. The right-hand button spends a life through the activity's gameHelper, registers a
 * GameListener for the owning GameScreen on InterstitialAdManager, asks for an interstitial and
 * then dismisses. Entry and exit play sweep sounds.
 */
package popup;

import android.view.View;
import android.widget.ImageButton;

import app.ads2.InterstitialAdManager;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.PopMainActivity;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import screens.GameListener;
import screens.GameOverPopup;
import screens.GameScreen;
import app.anim.ViewEffects;

public class ExitLifeDialog extends OverlayPopup implements View.OnClickListener {

    /**
     * Five life icons, in order. The lives count decides how many of them, counting from star1,
     * get the ive_xined image.
     */
    public ImageButton star1;
    public ImageButton star2;
    public ImageButton star3;
    public ImageButton star4;
    public ImageButton star5;

    public ExitLifeDialog(GameActivity activity) {
        super(activity);

        inflateContent(R.layout.dialog_exit_use_live_pop);
        layoutRes = R.layout.dialog_container;
        showAnimRes = R.anim.enter_from_center;
        hideAnimRes = R.anim.exit_to_center;

        star1 = (ImageButton) findContentView(R.id.imstar1);
        star2 = (ImageButton) findContentView(R.id.imstar2);
        star3 = (ImageButton) findContentView(R.id.imstar3);
        star4 = (ImageButton) findContentView(R.id.imstar4);
        star5 = (ImageButton) findContentView(R.id.imstar5);

        ImageButton cancel_button = (ImageButton) findContentView(R.id.btn_cancel);
        ImageButton out_button = (ImageButton) findContentView(R.id.btn_right);

        cancel_button.setOnClickListener(this);
        out_button.setOnClickListener(this);
        ViewEffects.attachPressListener(cancel_button);
        ViewEffects.attachPressListener(out_button);
        ViewEffects.popIn(out_button);
        ViewEffects.popIn(cancel_button);

        // Each branch gives the first N icons ive_xined and the rest ive_xinedsss, where N is
        // lives. For example, lives 3 gives star1 to star3 ive_xined and star4 and star5
        // ive_xinedsss. A value outside 0 to 5 matches no branch and keeps the layout's own
        // images.
        if (((PopMainActivity) activity).gameHelper.lives == 0) {
            star1.setImageResource(R.mipmap.ive_xinedsss);
            star2.setImageResource(R.mipmap.ive_xinedsss);
            star3.setImageResource(R.mipmap.ive_xinedsss);
            star4.setImageResource(R.mipmap.ive_xinedsss);
            star5.setImageResource(R.mipmap.ive_xinedsss);
        } else if (((PopMainActivity) activity).gameHelper.lives == 1) {
            star1.setImageResource(R.mipmap.ive_xined);
            star2.setImageResource(R.mipmap.ive_xinedsss);
            star3.setImageResource(R.mipmap.ive_xinedsss);
            star4.setImageResource(R.mipmap.ive_xinedsss);
            star5.setImageResource(R.mipmap.ive_xinedsss);
        } else if (((PopMainActivity) activity).gameHelper.lives == 2) {
            star1.setImageResource(R.mipmap.ive_xined);
            star2.setImageResource(R.mipmap.ive_xined);
            star3.setImageResource(R.mipmap.ive_xinedsss);
            star4.setImageResource(R.mipmap.ive_xinedsss);
            star5.setImageResource(R.mipmap.ive_xinedsss);
        } else if (((PopMainActivity) activity).gameHelper.lives == 3) {
            star1.setImageResource(R.mipmap.ive_xined);
            star2.setImageResource(R.mipmap.ive_xined);
            star3.setImageResource(R.mipmap.ive_xined);
            star4.setImageResource(R.mipmap.ive_xinedsss);
            star5.setImageResource(R.mipmap.ive_xinedsss);
        } else if (((PopMainActivity) activity).gameHelper.lives == 4) {
            star1.setImageResource(R.mipmap.ive_xined);
            star2.setImageResource(R.mipmap.ive_xined);
            star3.setImageResource(R.mipmap.ive_xined);
            star4.setImageResource(R.mipmap.ive_xined);
            star5.setImageResource(R.mipmap.ive_xinedsss);
        } else if (((PopMainActivity) activity).gameHelper.lives == 5) {
            star1.setImageResource(R.mipmap.ive_xined);
            star2.setImageResource(R.mipmap.ive_xined);
            star3.setImageResource(R.mipmap.ive_xined);
            star4.setImageResource(R.mipmap.ive_xined);
            star5.setImageResource(R.mipmap.ive_xined);
        }

        // The icons pop in on every path, including when no branch matched.
        ViewEffects.popIn(star1);
        ViewEffects.popIn(star2);
        ViewEffects.popIn(star3);
        ViewEffects.popIn(star4);
        ViewEffects.popIn(star5);
    }

    @Override
    public final void onRemoved() {

    }

    @Override
    public final void onDismissed() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT);
    }

    @Override
    public final void onShown() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN);
    }

    @Override
    public final void onClick(View clicked_view) {
        int viewId = clicked_view.getId();

        // Cancel only closes the popup; no life is spent and no ad is requested.
        if (viewId == R.id.btn_cancel) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            dismiss();
        } else if (viewId == R.id.btn_right) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            // this dialog is only ever shown as a GameOverPopup
            GameOverPopup popup = (GameOverPopup) this;
            ((PopMainActivity) popup.owner.getActivity()).gameHelper.useLife();

            // The life has already been spent before the ad is requested, so it stays spent
            // whatever the ad does.
            GameScreen owner = popup.owner;
            // The callback is set before showAd so the ad's events reach a GameListener for this
            // GameScreen.
            InterstitialAdManager.getInstance().callback = new GameListener(owner);
            InterstitialAdManager.getInstance().showAd(owner.getActivity());

            // Dismissed last, after the ad has been asked to show.
            dismiss();
        }
    }

}
