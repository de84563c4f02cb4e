/*
 * Click handler shared by two home-screen buttons, told apart by the action value given at
 * construction. Action 0 opens UrlMainActivity, passing the link stored under FUn_Game_home_link
 * as its URL_LINK extra. Any other value plays the button click sound, opens the Sudoku difficulty
 * screen and logs open_sudou.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrenex.animal.game.BoxMainActivity;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.UrlMainActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.suduku.activity.SudokuDifficultLevelActivity;

import java.util.Objects;

import app.analytics.AnalyticsLogger;
import storage.PrefsManager;

public final class HomeSudokuListener implements View.OnClickListener {
    /**
     * Only 0 is special. Every other value, including negative ones, takes the default branch.
     */
    public final int action;
    public final BoxMainActivity activity;

    public HomeSudokuListener(BoxMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Context context = activity;
                // A listener built with a null activity fails here with NullPointerException.
                Objects.requireNonNull(context);
                Intent intent = new Intent(context, UrlMainActivity.class);
                // Unlike the default branch, this path plays no click sound and logs no event.
                intent.putExtra("URL_LINK", PrefsManager.getString("FUn_Game_home_link"));
                context.startActivity(intent);
                return;
            }
            default: {
                Context context = activity;
                Objects.requireNonNull(context);
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
                context.startActivity(new Intent(context, SudokuDifficultLevelActivity.class));
                // The event is logged after startActivity returns, so an exception while starting
                // the activity skips it.
                AnalyticsLogger.logEvent("open_sudou");
                return;
            }
        }
    }
}
