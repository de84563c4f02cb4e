/*
 * Click handler for two buttons, keyed by the action value fixed at construction. Action 0 opens
 * UrlMainActivity with the value stored under FUn_Game_Message_link as URL_LINK, and plays no
 * click sound. Any other action plays the click sound, opens the 2048 game's MainActivity and logs
 * open_2048.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrenex.animal.game.BoxMainActivity;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.UrlMainActivity;
import com.cyrenex.animal.game.num2048.activity.MainActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import java.util.Objects;

import app.analytics.AnalyticsLogger;
import storage.PrefsManager;

public final class MessageGameListener implements View.OnClickListener {
    /**
     * Only 0 selects the link branch; all other values, negative ones included, go to the default
     * branch.
     */
    public final int action;
    public final BoxMainActivity activity;

    public MessageGameListener(BoxMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Context context = activity;
                // A null activity makes this throw NullPointerException before any intent is
                // built.
                Objects.requireNonNull(context);
                Intent intent = new Intent(context, UrlMainActivity.class);
                intent.putExtra("URL_LINK", PrefsManager.getString("FUn_Game_Message_link"));
                context.startActivity(intent);
                return;
            }
            default: {
                Context context = activity;
                Objects.requireNonNull(context);
                // The sound plays before the activity start, so it is heard even if starting
                // fails.
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
                context.startActivity(new Intent(context, MainActivity.class));
                // The event is recorded only after startActivity returns without throwing.
                AnalyticsLogger.logEvent("open_2048");
                return;
            }
        }
    }
}
