package physics;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.engine.autocollision.CollisionTypeEnum;

/** An engine object that takes part in collisions: its kind, and what it does when hit. */
public interface CollisionNode {
    CollisionTypeEnum getType();

    void handleCollision();
}
