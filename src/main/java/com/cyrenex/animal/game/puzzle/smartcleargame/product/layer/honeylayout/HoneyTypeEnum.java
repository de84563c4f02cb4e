package com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.honeylayout;

import com.facebook.appevents.l_2;

import asset.ImageSource;

/** The piece of the honey layer a cell shows, by where its honey neighbours are. */
public enum HoneyTypeEnum {
    CENTER, SOLE, LEFT, RIGHT, TOP, DOWN, VERTICAL, HORIZONTAL, TOP_LEFT, TOP_RIGHT, DOWN_LEFT,
    DOWN_RIGHT, LEFT_MARGIN, RIGHT_MARGIN, TOP_MARGIN, DOWN_MARGIN;

    /** Every piece is the same plain honey square, so neighbouring pieces join up. */
    public ImageSource getTexture() {
        return l_2.honey;
    }
}
