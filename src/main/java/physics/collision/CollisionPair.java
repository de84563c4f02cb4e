package physics.collision;

import app.collision2.Collider;

import java.util.ArrayList;

public final class CollisionPair {

    public Collider first;
    public Collider second;

    // We use pool to store and retrieve CollisionPair instead create a new object each time
    public static final ArrayList POOL = new ArrayList();

    /**
     * Fields stay mutable so a pooled pair can be filled with new colliders.
     */
    public CollisionPair(Collider collider1, Collider collider2) {
        this.first = collider1;
        this.second = collider2;
    }
}
