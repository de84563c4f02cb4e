/*
 * Records one colliding pair as head and tail nodes; QuadTreeCollider takes spare chains from the
 * static pool before it allocates new ones.
 */
package app.collision;

import app.collision.pair.CollisionDetector;
import physics.CollisionNode;

import java.util.ArrayList;

public final class CollisionChain {
  public CollisionNode head;
  public static final ArrayList pool = new ArrayList<>();
  public CollisionNode tail;
  /** This step's colliding pairs, found by the detector. */
  public final ArrayList pairs = new ArrayList<>();
  public final CollisionDetector detector = new CollisionDetector();
}
