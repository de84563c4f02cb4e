/*
 * Purchase callback for the map menu. On success, it stores ll_remove_ads as true, hides the ads
 * image, calls hideAdsIfRemoved and opens a PaySuccessDialog on the menu's activity. On error, it
 * opens a PayFailedDialog instead.
 */
package app.gift.callback;

import android.view.View;
import app.analytics.BillingHelper;
import app.dialog.PayFailedDialog;
import app.dialog.PaySuccessDialog;
import com.cyrenex.animal.game.lianlian.view.MapMenuView;
import prefs.PrefsStore;

import java.util.Objects;

public final class MapMenuAdListener implements BillingHelper.PurchaseCallback {
    private final MapMenuView mapMenu;

    public MapMenuAdListener(MapMenuView mapMenu) {
        this.mapMenu = mapMenu;
    }

    @Override
    public final void onSuccess() {
        // The flag is written first, so it is already stored when hideAdsIfRemoved runs.
        PrefsStore.Holder.instance.put("ll_remove_ads", true, true);
        this.mapMenu.adsImg.setVisibility(View.GONE);
        this.mapMenu.hideAdsIfRemoved();
        MapMenuView mapMenuView = this.mapMenu;
        Objects.requireNonNull(mapMenuView);
        new PaySuccessDialog(mapMenuView.activity).show();
    }

    @Override
    public final void onError() {
        MapMenuView mapMenuView = this.mapMenu;
        Objects.requireNonNull(mapMenuView);
        new PayFailedDialog(mapMenuView.activity).show();
    }
}
