/*
 * Full-screen reward pop-up that shows the prize image chosen by its type string over a rotating
 * light background. On the next button it plays a click, switches the game view to mode 13 and
 * closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.anim.ViewEffects;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.lianlian.view.GameView;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

public final class BoosterDialog extends Dialog implements View.OnClickListener {
    public GameView gameView;
    public Context context;

    public BoosterDialog(Context context, GameView gameView, String type) {
        super(context, R.style.dialogFull);
        this.gameView = gameView;
        this.context = context;
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.dialog_booster_lian);

        ImageView boosterBg = (ImageView) findViewById(R.id.image_booster_bg);
        ImageView boosterImage = (ImageView) findViewById(R.id.image_booster);
        TextView nextButton = (TextView) findViewById(R.id.btn_next);
        // Back and outside taps cannot close it, so the next button's dismiss is the only close
        // path in this class.
        setCancelable(false);
        nextButton.setOnClickListener(this);

        // Type strings are matched exactly and case-sensitively, and type must not be null. An
        // unknown type leaves the image as the layout set it.
        if (type.equals("Light")) {
            boosterImage.setImageResource(R.mipmap.shop_light);
        } else if (type.equals("Rush")) {
            boosterImage.setImageResource(R.mipmap.shop_rush);
        } else if (type.equals("Coin30")) {
            boosterImage.setImageResource(R.mipmap.coins30);
        } else if (type.equals("Coin50")) {
            boosterImage.setImageResource(R.mipmap.coins50);
        } else if (type.equals("live")) {
            boosterImage.setImageResource(R.mipmap.shop_live1);
        } else if (type.equals("change_theme")) {
            boosterImage.setImageResource(R.mipmap.ll_turntable_result_change_theme_img);
        }

        // -1 is MATCH_PARENT, so the window is stretched over the whole screen.
        getWindow().setLayout(-1, -1);
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.light_rotate);
        boosterBg.startAnimation(rotate);
        ViewEffects.attachPressListener(nextButton);

        ViewEffects.popIn(nextButton);
        ViewEffects.popIn(boosterImage);
        ViewEffects.popIn(boosterBg);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_next) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            gameView.setMode(13);
            dismiss();
        }
    }
}
