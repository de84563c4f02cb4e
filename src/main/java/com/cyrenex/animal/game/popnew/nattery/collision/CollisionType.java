package com.cyrenex.animal.game.popnew.nattery.collision;

/** NONE takes no part in collision tests; two PASSIVE colliders are never tested together. */
public enum CollisionType {
    NONE, PASSIVE, ACTIVE
}
