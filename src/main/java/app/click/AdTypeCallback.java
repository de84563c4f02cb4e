/*
 * Handles the ad-type request started from the splash screen. A successful LPAdTypeData result is
 * serialized to JSON with Gson and cached in preferences under lp_ad_type_data. A failure only
 * produces a toast, and only while the debug switch is on.
 */
package app.click;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.SplashActivity;
import com.cyrenex.animal.game.http.bean.LPAdTypeData;

import java.util.Objects;

import request.ObjectRequestCallback;
import prefs.PrefsStore;

public final class AdTypeCallback extends ObjectRequestCallback {
    public final SplashActivity activity;

    public AdTypeCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onFailure(@Nullable Integer code, @Nullable String msg) {
        String text = "index: 4 code: " + code + " msg: " + msg;
        // debug_switch defaults to false, so failures are silent unless that flag has been stored
        // as true.
        if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
            Toast.makeText(MyApplication.instance, text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast assumes the request was parsed into LPAdTypeData. Any other type throws
        // ClassCastException before anything is cached.
        LPAdTypeData adTypeData = (LPAdTypeData) result;
        SplashActivity splashActivity = this.activity;
        int value = SplashActivity.defaultValue;
        // A callback built with a null activity throws NullPointerException here, before the cache
        // write.
        Objects.requireNonNull(splashActivity);
        PrefsStore.Holder.instance.putString("lp_ad_type_data", new Gson().toJson(adTypeData), false);
    }
}
