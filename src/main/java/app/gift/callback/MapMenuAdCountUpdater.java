/*
 * A dismiss listener holding one MapMenuView. Its steps run in a fixed order: refresh the menu,
 * store the saved count in videoGiftLevel, then update the gift visibility.
 */
package app.gift.callback;

import android.content.DialogInterface;

import com.cyrenex.animal.game.lianlian.view.MapMenuView;

import prefs.PrefsStore;

/** Refreshes the menu and re-reads today's ad show count when the dialog is dismissed. */
public final class MapMenuAdCountUpdater implements DialogInterface.OnDismissListener {
    public final MapMenuView menu;

    public MapMenuAdCountUpdater(MapMenuView menu) {
        this.menu = menu;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MapMenuView menu = this.menu;
        boolean showLevelTitle = MapMenuView.showLevelTitle;
        menu.refresh();
        // Falls back to 0 when the key has never been stored.
        menu.videoGiftLevel = PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0);
        menu.updateGiftVisibility();
    }
}
