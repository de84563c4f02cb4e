package app.collision.pair;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.engine.autocollision.CollisionTypeEnum;

import java.util.ArrayList;
import java.util.List;

import engine.GameContext;
import physics.CollisionNode;

/**
 * Pairs up the engine's colliding objects each scene step: every two that take part, unless both
 * are only ever hit; each pair's objects are told of the hit.
 */
public final class CollisionDetector {
    public final ArrayList<CollisionNode> nodes = new ArrayList<>();

    public void detect(GameContext context, List<CollisionPair> pairs) {
        nodes.clear();
        for (Object entity : context.entities) {
            if (entity instanceof CollisionNode && ((CollisionNode) entity).getType() != CollisionTypeEnum.NONE) {
                nodes.add((CollisionNode) entity);
            }
        }
        for (int i = 0; i < nodes.size(); i++) {
            for (int j = i + 1; j < nodes.size(); j++) {
                CollisionNode a = nodes.get(i);
                CollisionNode b = nodes.get(j);
                if (a.getType() == CollisionTypeEnum.PASSIVE && b.getType() == CollisionTypeEnum.PASSIVE) continue;
                CollisionPair pair = CollisionPair.pool.isEmpty() ? new CollisionPair() : CollisionPair.pool.remove(0);
                pair.first = a;
                pair.second = b;
                pairs.add(pair);
                a.handleCollision();
                b.handleCollision();
            }
        }
    }
}
