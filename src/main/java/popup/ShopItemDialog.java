/*
 * Offers one booster item for coins. The item key picks the product image, and the buy button
 * shows the price held in shopItem.kind. Buying reads the coin count from PrefsStore and subtracts
 * the price only if enough coins exist. It then adds one to the matching prize's count in the item
 * store, calls onPurchased and dismisses. When coins are short, the dialog stays open and a
 * PlaceholderDialog is pushed on top. Cancel only plays a click and dismisses.
 */
package popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.inventory.ItemSlot;
import app.inventory.PositionedItem;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import game.prize.PrizeCatalog;
import prefs.PrefsStore;
import storage.ItemStore;
import app.anim.ViewEffects;

public class ShopItemDialog extends OverlayPopup implements View.OnClickListener {

	public PositionedItem shopItem;
	public ImageView itemImage;

	public final PrizeCatalog prizes;

	public ShopItemDialog(GameActivity activity, PositionedItem shopItem) {
		super(activity);

		inflateContent(R.layout.dialog_ad_item_shop_pop);
		layoutRes = R.layout.dialog_container;
		showAnimRes = R.anim.enter_from_center;
		hideAnimRes = R.anim.exit_to_center;

		// The catalog is built with argument 1, and here it is used to look up the prize slot for
		// a bought item.
		prizes = new PrizeCatalog(1);

		this.shopItem = shopItem;

		final ImageView leaf_01 = (ImageView) findContentView(R.id.image_leaf_01);
		final ImageView leaf_02 = (ImageView) findContentView(R.id.image_leaf_02);
		final ImageView fox = (ImageView) findContentView(R.id.image_fox);

		itemImage = (ImageView) findContentView(R.id.image_item_what);

		final TextView btn_buy = (TextView) findContentView(R.id.btn_buy);

		final View btn_cancel = (ImageButton) findContentView(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);
		btn_buy.setOnClickListener(this);
		ViewEffects.attachPressListener(btn_cancel);

		ViewEffects.popIn(itemImage);
		ViewEffects.popIn(btn_buy);
		ViewEffects.popIn(leaf_01);
		ViewEffects.popIn(fox);
		ViewEffects.popIn(leaf_02);

		// TextUtils.equals accepts a null key, and an unknown key leaves the image from the
		// layout.
		if (TextUtils.equals(shopItem.key, "Color_ball")) {
			itemImage.setImageResource(R.mipmap.product_color_ball);
		} else if (TextUtils.equals(shopItem.key, "Fireball")) {
			itemImage.setImageResource(R.mipmap.product_fireball);
		} else if (TextUtils.equals(shopItem.key, "Bomb")) {
			itemImage.setImageResource(R.mipmap.product_bomb);
		}

		// Prepending an empty string turns the int price into text; passing the int to setText
		// would make it be read as a string resource id.
		btn_buy.setText("" + shopItem.kind);
	}

	@Override
	public final void onShown() {
		MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN);
	}

	@Override
	public final void onDismissed() {
		MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT);
	}

	@Override public final void onRemoved() {}

	public void onPurchased() {
		throw null;
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_cancel) {
			{
				MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
				dismiss();
			}
		} else if (id == R.id.btn_buy) {
			{
				MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
				ItemSlot item;
				// Any key other than Color_ball or Fireball falls through to the bomb prize, even
				// though no image was set for it above.
				int price = shopItem.kind;
				if (TextUtils.equals(shopItem.key, "Color_ball")) {
					item = prizes.getProduct("prize_color_ball");
				} else if (TextUtils.equals(shopItem.key, "Fireball")) {
					item = prizes.getProduct("prize_fireball");
				} else {
					item = prizes.getProduct("prize_bomb");
				}

				// pays the price from the stored coin count if it is large enough
				boolean canBuy = new Object() {
					// Example: with 120 stored coins and a price of 50, the count becomes 70 and
					// canBuy is true. With 40 coins nothing is written and canBuy is false, and a
					// price of 0 always passes.
					boolean invoke(int moneyIn) {
						boolean canPurchase = false;
						PrefsStore prefs = PrefsStore.Holder.instance;
						int money = prefs.getInt("coin_count", 0);
						if (money >= moneyIn) {
							prefs.putInt("coin_count", money - moneyIn, false);
							canPurchase = true;
						}
						return canPurchase;
					}
				}.invoke(price);
				if (canBuy) {
					String key = item.label;
					ItemStore linked = MyApplication.instance.adCacheManager;
					// The count is keyed by the prize slot's label, so each purchase adds exactly
					// one to that label's stored count.
					int count = linked.getCount(key);
					linked.setCount(key, count + 1);
					onPurchased();
					dismiss();
				} else {
					// The shop dialog is not dismissed here; the placeholder is pushed as a
					// separate screen over it.
					PlaceholderDialog moneyDiaLog = new PlaceholderDialog(activity);
					activity.pushScreen(moneyDiaLog);
				}
			}
		}
	}
}
