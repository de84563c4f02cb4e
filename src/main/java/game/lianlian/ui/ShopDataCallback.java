/*
 * API callback for the shop item list. On success it appends the items to the activity's shop list
 * and passes the whole list to the map menu view. On error it builds a message from the code and
 * the text, which is shown as a short toast.
 */
package game.lianlian.ui;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.lianlian.LianMainActivity;
import com.cyrenex.animal.game.lianlian.data.LLShopData;

import java.util.List;

import net.ApiCallback;
import prefs.PrefsStore;

public final class ShopDataCallback extends ApiCallback<List<LLShopData>> {
    public final LianMainActivity activity;

    public ShopDataCallback(LianMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<LLShopData> data) {
        // Items are appended to the existing list, so entries from earlier calls remain.
        activity.getShopItems().addAll(data);
        activity.getMapMenuView().setShopData(activity.getShopItems());
    }

    @Override
    public void onError(@Nullable Integer code, @Nullable String msg) {
        // For example, code 500 with msg "timeout" gives "index: 2 code: 500 msg: timeout"; null
        // parts appear as "null".
        String text = "index: 2 code: " + code + " msg: " + msg;
        PrefsStore shared = PrefsStore.Holder.instance;
        // Errors are only shown while the debug switch is on
        if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
            Toast.makeText(MyApplication.instance, text, Toast.LENGTH_SHORT).show();
        }
    }
}
