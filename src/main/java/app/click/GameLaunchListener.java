package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrenex.animal.game.BoxMainActivity;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.WebGameListActivity;
import com.cyrenex.animal.game.syberen.activity.SyberenLevelActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import java.util.Objects;

import app.analytics.AnalyticsLogger;

/**
 * One class serves two buttons. Action 0 opens the web game list; any other value opens the
 * Syberen level screen.
 */
public final class GameLaunchListener implements View.OnClickListener {
    public final int action;
    public final BoxMainActivity activity;

    public GameLaunchListener(BoxMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Context context = activity;
                Objects.requireNonNull(context);
                // The click sound plays before the new screen starts, on both branches.
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
                context.startActivity(new Intent(context, WebGameListActivity.class));
                return;
            }
            default: {
                Context context = activity;
                Objects.requireNonNull(context);
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
                context.startActivity(new Intent(context, SyberenLevelActivity.class));
                // Only the Syberen branch logs an analytics event, and only after the activity
                // start call returns.
                AnalyticsLogger.logEvent("open_huarongdao");
                return;
            }
        }
    }


}
