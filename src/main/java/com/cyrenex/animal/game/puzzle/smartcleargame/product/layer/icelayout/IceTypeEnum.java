package com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.icelayout;

import com.facebook.appevents.l_2;

import asset.ImageSource;

/** The piece of the ice layer a cell shows, by where its ice neighbours are. */
public enum IceTypeEnum {
    CENTER(0), SOLE(0), LEFT(0), RIGHT(180), TOP(90), DOWN(270), VERTICAL(90), HORIZONTAL(0),
    TOP_LEFT(0), TOP_RIGHT(90), DOWN_LEFT(270), DOWN_RIGHT(180), LEFT_MARGIN(0),
    RIGHT_MARGIN(180), TOP_MARGIN(90), DOWN_MARGIN(270);

    private final float angle;

    IceTypeEnum(float angle) {
        this.angle = angle;
    }

    /** The piece's turn in degrees. */
    public float getAngle() {
        return angle;
    }

    /** Thin ice (1) or thick ice (2), which takes two clears to break. */
    public ImageSource getTexture(int thickness) {
        return thickness == 1 ? l_2.ice : l_2.thickIce;
    }
}
