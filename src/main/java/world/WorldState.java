package world;

import java.util.ArrayList;

import physics.collision.CollisionDetector;

/**
 * The pop loop's collision state: the root quad-tree node (bounds = the game view), spare nodes the
 * root splits into, and the pairs found in the last frame.
 */
public final class WorldState {
    public final Object detector = new CollisionDetector(this);
    public final Object pool = new ArrayList<CollisionDetector>();
    public final Object pairs = new ArrayList();

    public WorldState() {
        for (int i = 0; i < 20; i++) {
            ((ArrayList<CollisionDetector>) pool).add(new CollisionDetector(this));
        }
    }
}
