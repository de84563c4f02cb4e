/*
 * Builds a fixed map from prize keys to prize objects, with the contents chosen by the
 * constructor's type. getProduct and getPrize cast the lookup result, so each must be used on a
 * catalog of the matching type; otherwise a ClassCastException is thrown. A missing key returns
 * null.
 */
package game.prize;

import app.inventory.ItemSlot;

import com.puzzle.lucky.match.R;

import java.util.HashMap;

public final class PrizeCatalog {

    public final HashMap prizes;

    // Type 1 holds item prizes with their images, any other type holds coin and other prizes
    public PrizeCatalog(int type) {
        if (type != 1) {
            HashMap productRepository = new HashMap();
            prizes = productRepository;

            // Coin prizes carry their coin count as amount, and every other prize in this branch
            // carries 1.
            PrizeInfo Coin30 = new PrizeInfo("Coin30", 30);
            PrizeInfo Coin50 = new PrizeInfo("Coin50", 50);

            PrizeInfo Light = new PrizeInfo("Light", 1);
            PrizeInfo Rush = new PrizeInfo("Rush", 1);

            PrizeInfo live = new PrizeInfo("live", 1);
            PrizeInfo changeTheme = new PrizeInfo("change_theme", 1);

            productRepository.put("prize_coin_30", Coin30);
            productRepository.put("prize_coin_50", Coin50);

            productRepository.put("prize_light", Light);
            productRepository.put("prize_rush", Rush);

            productRepository.put("prize_live", live);
            productRepository.put("prize_change_theme", changeTheme);
            // The early return keeps the final prizes field assigned exactly once on each path.
            return;
        }

        HashMap productRepository = new HashMap();
        prizes = productRepository;

        ItemSlot Color_ball = new ItemSlot("Color_ball");
        ItemSlot Fireball = new ItemSlot("Fireball");
        ItemSlot Bomb = new ItemSlot("Bomb");

        // Only item prizes get an image resource.
        Color_ball.imageId = R.mipmap.product_color_ball;
        Fireball.imageId = R.mipmap.product_fireball;
        Bomb.imageId = R.mipmap.product_bomb;

        productRepository.put("prize_color_ball", Color_ball);
        productRepository.put("prize_fireball", Fireball);
        productRepository.put("prize_bomb", Bomb);
    }

    public final ItemSlot getProduct(String key) {
        return (ItemSlot) prizes.get(key);
    }

    public final PrizeInfo getPrize(String key) {
        return (PrizeInfo) prizes.get(key);
    }
}
