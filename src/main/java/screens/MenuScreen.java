/*
 * Title menu fragment. The logo grows in and pulses, and the start button pulses and pops in.
 * Settings opens a dialog whose home action finishes the activity. Start plays the transition
 * overlay, and when the overlay reports it is hidden, onHidden swaps in the map screen.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

import app.ui.overlay.LayoutAwareFragment;
import popup.SettingDialog;
import app.anim.TransitionOverlay;
import app.anim.ViewEffects;

public class MenuScreen extends LayoutAwareFragment implements TransitionOverlay.TransitionListener, View.OnClickListener {

    public TransitionOverlay touchHelper;
    public ImageButton startButton;


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        touchHelper = new TransitionOverlay(getGameActivity());
        // Registering as listener is what makes onHidden run once the overlay hides.
        touchHelper.listener = this;

        final ImageView logo = (ImageView) getView().findViewById(R.id.image_logo);
        // Scale starts at zero so the delayed 1000 ms overshoot animation grows the logo to full
        // size, starting after 300 ms.
        logo.setScaleX(0);
        logo.setScaleY(0);
        logo.animate().setStartDelay(300).setDuration(1000).scaleX(1).scaleY(1).setInterpolator(new OvershootInterpolator());

        final ImageButton settingButton = (ImageButton) getView().findViewById(R.id.btn_setting);
        startButton = (ImageButton) getView().findViewById(R.id.btn_start);

        settingButton.setOnClickListener(this);
        startButton.setOnClickListener(this);

        ViewEffects.attachPressListener(settingButton);
        ViewEffects.attachPressListener(startButton);

        // Tạo và chạy animation
        Animation scaleAnim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.logo_pulse);
        // The logo runs this pulse alongside the scale-in property animation started above.
        logo.startAnimation(scaleAnim1);
        Animation scaleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.button_pulse);
        startButton.startAnimation(scaleAnim);


        ViewEffects.popInDelayed(startButton, 2L);
    }

    @Override
    public final void onClick(final View v) {
        final int viewId = v.getId();

        if (viewId == R.id.btn_setting) {
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            showPopup(new SettingDialog(getGameActivity()) {
                @Override
                public final void onHomeClicked() {
                    MenuScreen.this.getGameActivity().finish();
                }
            });

        } else if (viewId == R.id.btn_start) {
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            // The screen change does not happen here; it follows in onHidden, called through the
            // TransitionOverlay listener.
            touchHelper.show();
        }
    }

    @Override
    public final void onHidden() {
        getGameActivity().showContentFragment(new MapScreen());
    }
}
