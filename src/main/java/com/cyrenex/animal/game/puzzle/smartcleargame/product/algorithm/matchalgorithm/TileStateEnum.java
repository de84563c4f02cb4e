/*
 * Lists the four states a tile can take; the enum holds no logic.
 */
package com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm;

public enum TileStateEnum {
    IDLE,
    MATCH,
    WAITING,
    UNREACHABLE
}
