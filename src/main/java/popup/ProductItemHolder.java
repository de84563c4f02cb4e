/*
 * Purchase-confirmation dialog for one PositionedItem, keeping a reference to the ShopDialog it
 * was opened from.
 */
package popup;

import app.inventory.PositionedItem;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

public final class ProductItemHolder extends ConfirmPurchaseDialog {

    public final ShopDialog owner;

    public ProductItemHolder(ShopDialog dlg, GameActivity context, PositionedItem item) {
        super(context, item);
        owner = dlg;
    }
}
