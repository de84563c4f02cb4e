package app.collision.pair;

import java.util.ArrayList;

import physics.CollisionNode;

/** Two objects found touching in one scene step; spare pairs wait in the shared pool. */
public final class CollisionPair {
    public static final ArrayList<CollisionPair> pool = new ArrayList<>();
    public CollisionNode first;
    public CollisionNode second;
}
