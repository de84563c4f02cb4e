package level;

import android.view.View;

import app.inventory.PositionedItem;
import popup.CoinClickAction;
import popup.ItemClickAction;
import popup.ShopDialog;
import popup.ShopItemHandler;

/**
 * Routes a shop tap: type "Coin" runs a CoinClickAction, any other type an ItemClickAction
 * carrying this item.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final ShopScreen screen;
    public final PositionedItem item;

    public ItemClickListener(ShopScreen screen, PositionedItem item) {
        this.screen = screen;
        this.item = item;
    }

    public final void onClick(View view) {
        // The screen must also be a ShopItemHandler, or this cast throws ClassCastException.
        ShopItemHandler handler = (ShopItemHandler) screen;
        if (item.type.equals("Coin")) {
            ShopDialog dialog = handler.dialog;
            CoinClickAction action = new CoinClickAction(dialog, dialog.host);
            dialog.host.perform(action);
        } else {
            ShopDialog dialog = handler.dialog;
            ItemClickAction action = new ItemClickAction(dialog, dialog.host, item);
            dialog.host.perform(action);
        }
    }
}
