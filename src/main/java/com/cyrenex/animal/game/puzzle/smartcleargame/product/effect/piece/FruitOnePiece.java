package com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.piece;

/** The two halves a cleared fruit falls apart into; each drifts to its own side. */
public enum FruitOnePiece {
    LEFT(-1),
    RIGHT(1);

    private final float directionX;

    FruitOnePiece(float directionX) {
        this.directionX = directionX;
    }

    public float getDirectionX() {
        return directionX;
    }
}
