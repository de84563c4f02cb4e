/*
 * Opens a screen for a tapped shop entry: a "Coin" key pushes a LevelDialog2, and any other key
 * pushes a ProductItemHolder for that item, both on the owning ShopDialog's activity.
 */
package level;

import android.view.View;

import app.inventory.PositionedItem;
import popup.LevelDialog2;
import popup.ProductAdapter;
import popup.ProductItemHolder;
import popup.ShopDialog;

public final class ItemClickListener implements View.OnClickListener {

    public final ListAdapterBase screen;
    public final PositionedItem item;

    public ItemClickListener(ListAdapterBase screen, PositionedItem item) {
        this.screen = screen;
        this.item = item;
    }

    public final void onClick(View view) {
        // The adapter passed in must be a ProductAdapter, or this cast throws ClassCastException.
        ProductAdapter handler = (ProductAdapter) screen;
        // The match is exact and case-sensitive.
        if (item.key.equals("Coin")) {
            ShopDialog dialog = handler.owner;
            LevelDialog2 action = new LevelDialog2(dialog, dialog.activity);
            dialog.activity.pushScreen(action);
        } else {
            ShopDialog dialog = handler.owner;
            ProductItemHolder action = new ProductItemHolder(dialog, dialog.activity, item);
            dialog.activity.pushScreen(action);
        }
    }
}
