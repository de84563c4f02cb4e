package com.cyrenex.animal.game.puzzle.smartcleargame.foundation.engine.autocollision;

/** How an engine object takes part in collisions: not at all, or only by being hit. */
public enum CollisionTypeEnum {
    NONE,
    PASSIVE
}
