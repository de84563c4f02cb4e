/*
 * Caches the LianLian game config fetched during splash. On success, the LLGameConfig is turned
 * into JSON with Gson, shown as a toast when debug_switch is on, and saved under
 * ll_game_config_data. On failure, the error code may be toasted, and
 * LevelGiftHelper.getGameConfig() is called if no config JSON has been cached yet.
 */
package app.click;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.SplashActivity;
import com.cyrenex.animal.game.lianlian.data.LLGameConfig;

import java.util.Objects;

import app.analytics.LevelGiftHelper;
import request.ObjectRequestCallback;
import prefs.PrefsStore;

public final class LianLianConfigCallback extends ObjectRequestCallback {
    public final SplashActivity activity;

    public LianLianConfigCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onFailure(@Nullable Integer code, @Nullable String msg) {
        // Only the code goes into this message; msg is not included.
        String text = "index: 3 code = " + code;
        PrefsStore prefsStore = PrefsStore.Holder.instance;
        if (prefsStore.getBoolean("debug_switch", false)) {
            Toast.makeText(MyApplication.instance, text, Toast.LENGTH_SHORT).show();
        }
        // Fall back to requesting the game config when none is cached yet
        if (TextUtils.isEmpty(prefsStore.getString("ll_game_config_data", null))) {
            LevelGiftHelper.getGameConfig();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast assumes an LLGameConfig result; any other type throws ClassCastException before
        // the debug toast or the write.
        LLGameConfig config = (LLGameConfig) result;
        SplashActivity splashActivity = this.activity;
        int value = SplashActivity.defaultValue;
        Objects.requireNonNull(splashActivity);
        String json = new Gson().toJson(config);
        PrefsStore prefsStore = PrefsStore.Holder.instance;
        // The debug toast shows the full config JSON, not a summary.
        if (prefsStore.getBoolean("debug_switch", false)) {
            Toast.makeText(MyApplication.instance, json, Toast.LENGTH_SHORT).show();
        }
        // Unlike the ad-type and client IP callbacks, this write passes true as the last argument
        // to putString.
        prefsStore.putString("ll_game_config_data", json, true);
    }
}
