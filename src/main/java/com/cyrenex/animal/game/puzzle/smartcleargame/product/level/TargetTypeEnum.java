package com.cyrenex.animal.game.puzzle.smartcleargame.product.level;

import com.puzzle.lucky.match.R;

/**
 * What a level asks the player to collect; each shows its own icon in the level dialog and HUD.
 */
public enum TargetTypeEnum {
    STRAWBERRY(R.drawable.fantasy_target_strawberry),
    CHERRY(R.drawable.fantasy_target_cherry),
    LEMON(R.drawable.fantasy_target_lemon),
    CANDY(R.drawable.fantasy_target_candy),
    CAKE(R.drawable.fantasy_target_cake),
    PIE(R.drawable.fantasy_target_pie),
    COOKIE(R.drawable.fantasy_target_cookie);

    private final int drawableId;

    TargetTypeEnum(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
