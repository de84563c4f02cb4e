/*
 * A dismiss listener that copies the stored coin_count preference into the menu's coin text view.
 */
package app.gift.callback;

import android.content.DialogInterface;

import com.cyrenex.animal.game.lianlian.view.MapMenuView;

import prefs.PrefsStore;

/** Refreshes the coin counter in the menu when the dialog is dismissed. */
public final class MapMenuCoinUpdater implements DialogInterface.OnDismissListener {
    public final MapMenuView menu;

    public MapMenuCoinUpdater(MapMenuView menu) {
        this.menu = menu;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MapMenuView menu = this.menu;
        boolean showLevelTitle = MapMenuView.showLevelTitle;
        // A missing key shows 0; string concatenation turns the int into its decimal text, e.g.
        // 120 becomes "120".
        menu.coinTv.setText(PrefsStore.Holder.instance.getInt("coin_count", 0) + "");
    }
}
