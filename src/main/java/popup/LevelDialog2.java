/*
 * Ad-reward coin dialog tied to a ShopDialog; a claimed reward refreshes the coin text on the map
 * screen that owns that shop dialog.
 */
package popup;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import screens.MapScreen;

public final class LevelDialog2 extends AdCoinDialog {

    public final ShopDialog owner;

    public LevelDialog2(ShopDialog dlg, GameActivity context) {
        super(context);
        owner = dlg;
    }

    @Override
    public final void onRewardClaimed() {

        // The cast requires the owner to be a MapScreen.MapShopDialog.
        MapScreen mapScreen = ((MapScreen.MapShopDialog) owner).owner;
        int level = MapScreen.unlockedLevels;

        mapScreen.updateCoinText();
    }
}
