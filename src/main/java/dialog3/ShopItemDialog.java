/*
 * Sells one booster for coins in an overlay popup. The constructor picks the image and the shown
 * price from itemType (0, 1 or 2). A tap on buy takes the price from coin_count in PrefsStore when
 * the balance covers it, raises that booster's count in the tool table through saveBoosterCount,
 * and refreshes the counter that opened the dialog. When coins are short it pushes a
 * DefaultWatchAdCoinDialog instead, where a rewarded ad can earn more coins.
 */
package dialog3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.inventory.ItemSlot;
import prefs.PrefsStore;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.counter.BoosterNumCounter;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.database.ClearGameDataBase;
import com.puzzle.lucky.match.R;
import java.util.HashMap;
import jalrania.ClearGameDatabaseHolder;
import jalrania.ClearGameItem;
import app.anim.ViewEffects;

public class ShopItemDialog extends OverlayPopup implements View.OnClickListener {

    public ImageView itemImage;
    /**
     * The values 0, 1 and 2 select the booster; the value decides the image, the price and which
     * database row a purchase updates.
     */
    public int itemType;

    public ShopItemDialog(GameActivity context, int type) {
        super(context);

        inflateContent(R.layout.dialog_ad_item_shop_puzzle);

        this.layoutRes = R.layout.dialog_container;
        this.showAnimRes = R.anim.enter_from_center;
        this.hideAnimRes = R.anim.exit_to_center;

        HashMap<String, ItemSlot> prizeMap = new HashMap<>();
        prizeMap.put("prize_color_ball", new ItemSlot("Color_ball"));
        prizeMap.put("prize_fireball", new ItemSlot("Fireball"));
        prizeMap.put("prize_bomb", new ItemSlot("Bomb"));
        prizeMap.get("prize_color_ball").imageId = R.mipmap.product_color_ball;
        prizeMap.get("prize_fireball").imageId = R.mipmap.product_fireball;
        prizeMap.get("prize_bomb").imageId = R.mipmap.product_bomb;

        this.itemType = type;
        itemImage = (ImageView) findContentView(R.id.image_item_what);
        ImageView exitImage = (ImageView) findContentView(R.id.close_img);
        TextView buyItem = (TextView) findContentView(R.id.btn_buy);
        exitImage.setOnClickListener(this);
        buyItem.setOnClickListener(this);
        ViewEffects.attachPressListener(exitImage);
        ViewEffects.attachPressListener(buyItem);

        ViewEffects.popIn(itemImage);
        ViewEffects.popIn(buyItem);
        ViewEffects.popIn(exitImage);

        // The prices shown here must stay in step with those charged in onClick, which sets them
        // again on its own.
        if (itemType == 0) {
            itemImage.setImageResource(R.mipmap.hammer_img);
            buyItem.setText("100");
        } else if (itemType == 1) {
            itemImage.setImageResource(R.mipmap.bomb_img);
            buyItem.setText("120");
        } else if (itemType == 2) {
            itemImage.setImageResource(R.mipmap.glove_img);
            buyItem.setText("140");
        }
    }

    @Override
    public final void onShown() {
        // Each popup transition plays a sound: a sweep in on show and a sweep out on dismiss.
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN);
    }

    @Override
    public final void onDismissed() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_img) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);
            dismiss();
        } else if (id == R.id.btn_buy) {
            MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK);

            boolean flag = false;
            // Starts at 100, so a type outside 0 to 2 is charged the hammer price.
            int price = 100;
            if (itemType == 0) {
                price = 100;
            } else if (itemType == 1) {
                price = 120;
            } else if (itemType == 2) {
                price = 140;
            }

            PrefsStore prefs = PrefsStore.Holder.instance;
            int count = prefs.getInt("coin_count", 0);
            // Example: with 130 coins and type 1 (price 120), 10 coins are left and the purchase
            // is marked as made. With 110 coins the balance is left untouched and the ad dialog
            // opens.
            if (count >= price) {
                prefs.putInt("coin_count", count - price, true);
                flag = true;
            }


            if (flag) {
                //有钱买，买
                ClearGameDatabaseHolder clearGameDatabaseHolder = ClearGameDatabaseHolder.INSTANCE;
                ClearGameDataBase productDatabase = ClearGameDatabaseHolder.database;
                ClearGameItem aHammerItem = productDatabase.toolDao().getByType(0);
                ClearGameItem aBombItem = productDatabase.toolDao().getByType(1);
                ClearGameItem aGloveItem = productDatabase.toolDao().getByType(2);
                // A missing row counts as zero, so the first purchase stores a count of 1.
                int aHammerCount = 0, aBombCount = 0, aGloveCount = 0;
                if (aHammerItem != null) {
                    aHammerCount = aHammerItem.count;
                }
                if (aBombItem != null) {
                    aBombCount = aBombItem.count;
                }
                if (aGloveItem != null) {
                    aGloveCount = aGloveItem.count;
                }
                if (itemType == 0) {
                    saveBoosterCount(itemType, "Hammer", aHammerCount + 1);
                } else if (itemType == 1) {
                    saveBoosterCount(itemType, "Bomb", aBombCount + 1);
                } else {
                    saveBoosterCount(itemType, "Gloves", aGloveCount + 1);
                }
                // refresh the booster counter that opened this dialog
                ((BoosterNumCounter.BoosterShopDialog) this).outer.refresh();
                dismiss();
            } else {
                //弹出view
                DefaultWatchAdCoinDialog d = new DefaultWatchAdCoinDialog(activity);
                activity.pushScreen(d);
            }
        }
    }

    /**
     * Writes count as the stored amount for the booster row keyed by index. It inserts a new row
     * named type when none exists and updates the existing row otherwise. The row is read again
     * here, so the caller's earlier read only supplies the base count.
     */
    public final void saveBoosterCount(int index, String type, int count) {
        ClearGameDatabaseHolder clearGameDatabaseHolder = ClearGameDatabaseHolder.INSTANCE;
        ClearGameDataBase productDatabase = ClearGameDatabaseHolder.database;
        ClearGameItem aItem = productDatabase.toolDao().getByType(index);

        if (aItem == null) {
            ClearGameItem bItem = new ClearGameItem(index, type, count);
            productDatabase.toolDao().insert(bItem);
        } else {
            aItem.count = count;
            productDatabase.toolDao().update(aItem);
        }

    }

    @Override
    public final void onRemoved() {

    }
}
