/*
 * Contract for objects that can be attached to one another and that expose their collision type
 * and sprite.
 */
package app.collision2;

import com.cyrenex.animal.game.popnew.nattery.collision.CollisionType;

import game.shape.BitmapSprite;

public interface Collider {
    void attach(Collider other);

    CollisionType getCollisionType();

    BitmapSprite getShape();
}
