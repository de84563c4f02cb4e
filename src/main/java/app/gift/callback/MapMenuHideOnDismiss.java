/*
 * A dismiss listener holding one MapMenuView; it only calls refresh and hides nothing itself.
 */
package app.gift.callback;

import android.content.DialogInterface;

import com.cyrenex.animal.game.lianlian.view.MapMenuView;

/** Refreshes the map menu once the dialog is dismissed. */
public final class MapMenuHideOnDismiss implements DialogInterface.OnDismissListener {
    public final MapMenuView menu;

    public MapMenuHideOnDismiss(MapMenuView menu) {
        this.menu = menu;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MapMenuView menu = this.menu;
        boolean showLevelTitle = MapMenuView.showLevelTitle;
        // No preference is reread here, unlike in the coin and ad-count dismiss listeners.
        menu.refresh();
    }
}
