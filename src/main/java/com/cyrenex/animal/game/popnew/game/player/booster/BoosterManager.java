package com.cyrenex.animal.game.popnew.game.player.booster;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.game.bubble.BubbleColor;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.puzzle.lucky.match.R;

import app.booster.BoosterRefreshTask;
import app.click.ClickDispatcher;
import app.game.board.BubbleBoard;
import app.game.context.GameContext;
import app.inventory.PositionedItem;
import popup.ShopItemDialog;
import storage.ItemStore;

/**
 * The bubble game's booster button. Each click arms the next booster the player owns (colour
 * ball, fireball, bomb, then none again); the armed booster replaces the next shot, and GameController
 * takes one off its count when it is spent. With none owned, a click offers one in the shop, in
 * turn. The counts are kept in the item store under the shop's names.
 */
public final class BoosterManager {
    public static final BubbleColor[] BOOSTERS = {BubbleColor.COLOR_BUBBLE, BubbleColor.FIRE_BUBBLE, BubbleColor.BOMB_BUBBLE};
    public static final String[] NAMES = {"Color_ball", "Fireball", "Bomb"};
    public static final int[] PRICES = {50, 60, 70};

    public final BubbleBoard board;
    public final GameActivity activity;
    public final ItemStore storage;
    public int colorBallCount, fireballCount, bombCount;
    public volatile BubbleColor selectedBooster;
    public boolean enabled;
    /** The booster the shop offers next while none is owned. */
    public int offered;

    public BoosterManager(BubbleBoard board, GameContext context) {
        this.board = board;
        activity = context.host;
        storage = MyApplication.instance.adCacheManager;
        board.boosters = this;
        load();
        activity.findViewById(R.id.btn_booster).setOnClickListener(new ClickDispatcher(this, 9));
        new BoosterRefreshTask(this).run();
    }

    public void load() {
        colorBallCount = storage.getCount(NAMES[0]);
        fireballCount = storage.getCount(NAMES[1]);
        bombCount = storage.getCount(NAMES[2]);
    }

    public int count(BubbleColor booster) {
        return booster == BubbleColor.COLOR_BUBBLE ? colorBallCount
                : booster == BubbleColor.FIRE_BUBBLE ? fireballCount : booster == BubbleColor.BOMB_BUBBLE ? bombCount : 0;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        activity.runOnUiThread(new BoosterRefreshTask(this));
    }

    public static void handleClick(BoosterManager manager) {
        if (!manager.enabled || manager.board.field.shot != null) return;
        int from = 0;
        for (int i = 0; i < BOOSTERS.length; i++) {
            if (BOOSTERS[i] == manager.selectedBooster) from = i + 1;
        }
        BubbleColor chosen = null;
        for (int i = from; i < BOOSTERS.length && chosen == null; i++) {
            if (manager.count(BOOSTERS[i]) > 0) chosen = BOOSTERS[i];
        }
        if (chosen == null && manager.selectedBooster == null) {
            manager.offer();
            return;
        }
        manager.selectedBooster = chosen;
        new BoosterRefreshTask(manager).run();
    }

    /** Opens the shop for one booster; a purchase shows up on the button at once. */
    public void offer() {
        int i = offered;
        offered = (offered + 1) % BOOSTERS.length;
        activity.pushScreen(new ShopItemDialog(activity, new PositionedItem(NAMES[i], PRICES[i])) {
            @Override
            public void onPurchased() {
                load();
                new BoosterRefreshTask(BoosterManager.this).run();
            }
        });
    }
}
