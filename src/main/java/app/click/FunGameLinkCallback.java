package app.click;

import com.cyrenex.animal.game.http.bean.FunGameLinkBean;
import com.google.gson.Gson;

import request.StringRequestCallback;
import storage.PrefsManager;

/**
 * Keeps the H5 game links of the game server's link config in the "sp_popss" prefs, under the keys
 * the hub, the web game list and the win dialogs read. A failure keeps the links stored before.
 */
public final class FunGameLinkCallback extends StringRequestCallback {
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
