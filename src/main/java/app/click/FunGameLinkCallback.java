package app.click;

import android.content.Context;

import com.cyrenex.animal.game.http.bean.FunGameLinkBean;
import com.google.gson.Gson;
import com.puzzle.lucky.match.R;

import network.ApiClient;

import request.StringRequestCallback;
import storage.PrefsManager;

/**
 * Keeps the H5 game links of the game server's link config in the "sp_popss" prefs, under the keys
 * the hub, the web game list and the win dialogs read. A failure keeps the links stored before.
 */
public final class FunGameLinkCallback extends StringRequestCallback {
    /** Asks the game server for the H5 links, as the splash and the hub do on their start. */
    public static void fetch(Context context) {
        ApiClient.getConfigApi().fetchConfig(context.getString(R.string.server_url) + "747f8942/lp/api/game/link")
                .enqueue(new FunGameLinkCallback());
    }

    @Override
    public void onFailure(Integer code, String msg) {
    }

    @Override
    public void onSuccess(Object result) {
        FunGameLinkBean.DataModel data = new Gson().fromJson((String) result, FunGameLinkBean.class).data;
        if (data == null) return;
        PrefsManager.getSp().edit()
                .putString("FUn_Game_home_link", data.home)
                .putString("FUn_Game_Message_link", data.message)
                .putString("FUn_Game_RU_MOINIGSMR_link", data.ruMiniGame)
                .putString("FUn_Game_Tab_link", data.tab)
                .apply();
    }
}
