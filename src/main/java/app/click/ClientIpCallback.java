/*
 * Handles the public client IP lookup. On success the returned string is cached in preferences
 * under lp_public_client_ip. In both outcomes, a toast describing the result appears only while
 * debug_switch is set.
 */
package app.click;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cyrenex.animal.game.MyApplication;

import request.StringRequestCallback;
import prefs.PrefsStore;

public final class ClientIpCallback extends StringRequestCallback {
    @Override
    public final void onFailure(@Nullable Integer code, @Nullable String msg) {
        String text = "index: 7 failed: code: " + code + " msg: " + msg;
        PrefsStore prefsStore = PrefsStore.Holder.instance;
        if (prefsStore.getBoolean("debug_switch", false)) {
            Toast.makeText(MyApplication.instance, text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is cast to String, so a non-string result throws ClassCastException before
        // anything is stored.
        String ip = (String) result;
        String text = android.support.v4.media.c_2.e("index: 7 success: result = ", ip);
        PrefsStore prefsStore = PrefsStore.Holder.instance;
        if (prefsStore.getBoolean("debug_switch", false)) {
            Toast.makeText(MyApplication.instance, text, Toast.LENGTH_SHORT).show();
        }
        // The write happens after the optional toast and does not depend on the debug flag.
        prefsStore.putString("lp_public_client_ip", ip, false);
    }
}
