package com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.flash;

/**
 * The four ways a row or column clear flashes out from its tile: a unit step on the board (y
 * grows downwards) and the matching angle in degrees, 0 pointing right.
 */
public enum FlashClearDirection {
    LEFT(-1, 0, 180),
    RIGHT(1, 0, 0),
    TOP(0, -1, 270),
    DOWN(0, 1, 90);

    private final float directionX;
    private final float directionY;
    private final float angle;

    FlashClearDirection(float directionX, float directionY, float angle) {
        this.directionX = directionX;
        this.directionY = directionY;
        this.angle = angle;
    }

    public float getDirectionX() {
        return directionX;
    }

    public float getDirectionY() {
        return directionY;
    }

    public float getAngle() {
        return angle;
    }
}
