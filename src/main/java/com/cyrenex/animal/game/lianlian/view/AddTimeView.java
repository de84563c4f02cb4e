/*
 * Builds an add-time panel by inflating a layout into itself, holding a progress bar and a clock
 * button. Every constructor ends in init, which looks up the views and starts the clock's
 * entrance. The clock scales from 0 to full size after 300 ms over one second with overshoot,
 * alongside the logo_pulse animation. Tapping the clock plays the click sound and asks gameView to
 * switch to mode 14. The two setters pass a maximum and a current value on to the progress bar.
 */
package com.cyrenex.animal.game.lianlian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

import app.anim.ViewEffects;

public class AddTimeView extends RelativeLayout implements View.OnClickListener {
    public Context context;
    public View view;
    public ImageView clock;
    public RoundProgressBar progressBar;
    /**
     * Never assigned here; it must be set before the clock is tapped, or onClick fails on a null
     * reference.
     */
    public GameView gameView;
    public AddTimeView(Context context) {
        super(context);
        init(context);
    }
    public AddTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public AddTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public final void init(Context context) {
        this.context = context;
        view = inflate(context, R.layout.activity_add_time, this);
        ImageView img = view.findViewById(R.id.addTimeBackground);
        progressBar = view.findViewById(R.id.addtimerpb);
        clock = view.findViewById(R.id.addTimeClock);
        TextView timeClockTimeTxt = view.findViewById(R.id.addTimeClockTimeTxt);
        clock.setOnClickListener(this);
        ViewEffects.attachPressListener(clock);

        clock.setScaleX(0);
        clock.setScaleY(0);
        // The clock starts at zero scale, so this property animation makes it grow in. The
        // overshoot carries it briefly past full size before it settles.
        clock.animate().setStartDelay(300).setDuration(1000).scaleX(1).scaleY(1).setInterpolator(new OvershootInterpolator());
        Animation btnanim = AnimationUtils.loadAnimation(getContext(), R.anim.logo_pulse);
        clock.startAnimation(btnanim);
    }
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.addTimeClock){
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            gameView.setMode(14);
        }
    }
    public void setMaxProgress(int max){
        // The null guard covers a layout that has no addtimerpb view, where both setters then do
        // nothing.
        if (progressBar!=null)progressBar.setMax(max);
    }

    public void setProgress(int cur){
        if (progressBar!=null)progressBar.setProgress(cur);
    }

}
