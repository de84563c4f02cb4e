package com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.piece;

import com.facebook.appevents.l_2;

import asset.ImageSource;

/** The six pieces a cookie breaks into, each flying out at its own angle. */
public enum CookieOnePiece {
    PIECE_1(0), PIECE_2(60), PIECE_3(120), PIECE_4(180), PIECE_5(240), PIECE_6(300);

    private final double angle;

    CookieOnePiece(double degrees) {
        this.angle = Math.toRadians(degrees);
    }

    public ImageSource getTexture() {
        return l_2.B0;
    }

    public float getDirectionX() {
        return (float) Math.cos(angle);
    }

    public float getDirectionY() {
        return (float) Math.sin(angle);
    }
}
