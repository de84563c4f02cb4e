package com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile;

import com.facebook.appevents.l_2;

import asset.ImageSource;

/**
 * What a tile does besides its fruit. A match of four makes a striped tile (COLUMN_STRIPED from
 * a row, ROW_STRIPED from a column), a cross, T or L an EXPLOSIVE one, five in a line an
 * ICE_CREAM; the other tiles of such a match become UPGRADE and are cleared into it.
 */
public enum SpecialTypeEnum {
    NONE,
    EXPLOSIVE,
    ROW_STRIPED,
    COLUMN_STRIPED,
    ICE_CREAM,
    UPGRADE;

    /** The texture of a tile of this kind holding {@code fruit}. */
    public ImageSource getTexture(FruitTypeEnum fruit) {
        switch (this) {
            case EXPLOSIVE: return l_2.explosive[fruit.ordinal()];
            case ROW_STRIPED: return l_2.rowStriped[fruit.ordinal()];
            case COLUMN_STRIPED: return l_2.columnStriped[fruit.ordinal()];
            case ICE_CREAM: return l_2.q0;
            default: return fruit.getTexture();
        }
    }

    /** Whether a cleared tile of this kind shows its fruit's effects (every kind does). */
    public boolean hasEffect() {
        return true;
    }

    /** Whether the tile sets off an effect of its own when it clears. */
    public boolean hasPower() {
        return this != NONE && this != UPGRADE;
    }
}
