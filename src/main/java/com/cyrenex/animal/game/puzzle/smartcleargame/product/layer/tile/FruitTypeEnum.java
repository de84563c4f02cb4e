package com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile;

import com.facebook.appevents.l_2;

import asset.ImageSource;

/**
 * The fruit a tile holds. NONE is a cell without fruit (an obstacle, a wall, an ice cream or a
 * cleared cell): it never matches and shows no fruit effects.
 */
public enum FruitTypeEnum {
    NONE,
    LEMON,
    CHERRY,
    STRAWBERRY,
    COCONUT;

    public ImageSource getTexture() {
        switch (this) {
            case LEMON: return l_2.j;
            case CHERRY: return l_2.h;
            case STRAWBERRY: return l_2.i;
            case COCONUT: return l_2.k;
            default: return l_2.m;
        }
    }

    /** The score label that rises from a cleared fruit, in its colour. */
    public ImageSource getScoreTexture() {
        return l_2.score[ordinal()];
    }

    public boolean hasEffect() {
        return this != NONE;
    }
}
