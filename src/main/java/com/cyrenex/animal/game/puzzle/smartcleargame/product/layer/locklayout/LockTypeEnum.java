package com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.locklayout;

import com.facebook.appevents.l_2;

import asset.ImageSource;

/** A lock over a tile: the tile stays in place until a clear there breaks the lock. */
public enum LockTypeEnum {
    CENTER;

    public ImageSource getTexture() {
        return l_2.lock;
    }
}
