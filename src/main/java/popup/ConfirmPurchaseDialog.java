/*
 * Confirmation popup for buying one booster with coins. A confirm tap checks the coin balance kept
 * in PrefsStore and, if it is high enough, spends it and adds one to the item's count in
 * ItemStore. It then records in selectedId what should follow and dismisses. onRemoved reads
 * selectedId once the popup is gone and pushes either a coin-offer dialog or a BoosterDialog.
 * Cancel dismisses without setting selectedId, so nothing follows.
 */
package popup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.inventory.PositionedItem;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import prefs.PrefsStore;
import screens.MapScreen;
import storage.ItemStore;
import app.anim.ViewEffects;

public class ConfirmPurchaseDialog extends OverlayPopup implements View.OnClickListener {

    public final PositionedItem product;
    public final ItemStore inventory;

    /**
     * Zero until a confirm tap, then btn_confirm for a completed purchase or btn_watch_ad when
     * coins fall short. Android resource ids are never zero, so the default means no follow-up.
     */
    public int selectedId;

    public ConfirmPurchaseDialog(GameActivity activity, PositionedItem product) {
        super(activity);

        inflateContent(R.layout.dialog_confirm);
        layoutRes = R.layout.dialog_container;
        showAnimRes = R.anim.enter_from_center;
        hideAnimRes = R.anim.exit_to_center;

        this.product = product;
        this.inventory = MyApplication.instance.adCacheManager;

        ImageView productImage = (ImageView) findContentView(R.id.image_product);
        productImage.setImageResource(product.x);

        ImageButton cancelButton = (ImageButton) findContentView(R.id.btn_cancel);
        TextView confirmButton = (TextView) findContentView(R.id.btn_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        ViewEffects.attachPressListener(cancelButton);
        ViewEffects.attachPressListener(confirmButton);
        ViewEffects.popIn(confirmButton);
    }

    @Override
    public final void onRemoved() {
        // Runs after the popup has been removed, so the next screen is pushed only once this one
        // has left.
        if (selectedId == R.id.btn_watch_ad) {
            // The shop's own coin offer: a reward shows on the map's coins.
            AdCoinDialog shop_dialog = new LevelDialog2(((ProductItemHolder) this).owner, activity);
            activity.pushScreen(shop_dialog);
        } else if (selectedId == R.id.btn_confirm) {
            // The BoosterDialog receives the same image resource that this popup shows in
            // image_product.
            BoosterDialog shop_dialog = new BoosterDialog(activity, product.x);
            activity.pushScreen(shop_dialog);
            // this dialog is only ever shown as a ProductItemHolder owned by the map's shop
            ((MapScreen.MapShopDialog) ((ProductItemHolder) this).owner).owner.updateCoinText();
        }
    }

    @Override
    public final void onDismissed() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT);
    }

    @Override
    public final void onShown() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN);
    }

    @Override
    public final void onClick(View clicked_view) {
        int viewId = clicked_view.getId();

        if (viewId == R.id.btn_cancel) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            dismiss();
        } else if (viewId == R.id.btn_confirm) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            selectedId = viewId;
            // The product's kind field serves as its coin price.
            int coinsNeeded = product.kind;
            PrefsStore prefs = PrefsStore.Holder.instance;
            int currentCoins = prefs.getInt("coin_count", 0);

            // Example: with 120 coins and a price of 100 the balance becomes 20 and the count
            // rises by one. With exactly 100 the purchase still goes through and leaves 0. With 80
            // nothing is spent or added.
            if (currentCoins < coinsNeeded) {
                // not enough coins: offer the ad dialog once this one is gone
                selectedId = R.id.btn_watch_ad;
            } else {
                int remaining = currentCoins - coinsNeeded;
                prefs.putInt("coin_count", remaining, false);
                int booster_count = inventory.getCount(product.key);
                inventory.setCount(product.key, booster_count + 1);
            }

            dismiss();
        }
    }
}
