/*
 * Finds colliding pairs either by checking every pair directly or by splitting its region into
 * four quadrant colliders. The quadrant colliders are taken from a shared list in world.label and
 * handed back to it afterwards. Each pair found goes into the caller's results as a
 * CollisionChain. A child holds state only during one call: its bounds are set and its objects
 * filled before the recursive call, then its objects are cleared and it goes back to the list.
 */
package app.collision;

import android.graphics.Rect;

import app.boosters.DoubleBoosterPanel;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.engine.autocollision.CollisionTypeEnum;

import engine.GameContext;

import java.util.ArrayList;
import java.util.List;

import physics.CollisionNode;

public final class QuadTreeCollider {
  public final ArrayList<QuadTreeCollider> quadrants = new ArrayList<>(4);
  public final DoubleBoosterPanel world;
  /** Bounds rectangle. */
  public final Rect bounds = new Rect();
  public final ArrayList<CollisionNode> objects = new ArrayList<>();

  public QuadTreeCollider(DoubleBoosterPanel world) {
    this.world = world;
  }

  /**
   * Appends one chain per recorded pair to results; the same results list is passed down through
   * every level of recursion, so all pairs end up in one list.
   */
  public void resolveCollisions(GameContext context, List<CollisionChain> results) {
    final ArrayList<CollisionNode> objs = objects;
    final int totalObjectCount = objs.size();
    // Checks pairs directly for eight objects or fewer, or when fewer than four spare colliders
    // remain for a split; with n objects that is n(n-1)/2 checks, 28 for eight.
    if (totalObjectCount <= 8 || ((List)world.label).size() < 4) {
      for (int i = 0; i < totalObjectCount; i++) {
        CollisionNode obj1 = objs.get(i);

        for (int j = i + 1; j < totalObjectCount; j++) {
          CollisionNode obj2 = objs.get(j);
          Rect bounds2 = ScratchRect.RECT;
          // A pair is skipped only when both nodes are PASSIVE.
          if (obj1.getType() != CollisionTypeEnum.PASSIVE || obj2.getType() != CollisionTypeEnum.PASSIVE) {
            obj1.handleCollision();
            // The pair is recorded in a chain from the shared pool, or a new one when it is empty.
            CollisionChain chain = CollisionChain.pool.isEmpty() ? new CollisionChain() : (CollisionChain) CollisionChain.pool.remove(0);
            chain.head = obj1;
            chain.tail = obj2;
            results.add(chain);
          }
        }
      }
      return;
    }

    quadrants.clear();
    // The four children stay out of world.label while their own calls run, so each deeper level
    // finds four fewer spares until the list holds fewer than four.
    for (int i = 0; i < 4; i++) quadrants.add((QuadTreeCollider)((List)world.label).remove(0));

    for (int i = 0; i < 4; i++) {
      QuadTreeCollider qtc = quadrants.get(i);
      Rect bounds = this.bounds;
      int left = bounds.left;
      int top = bounds.top;
      int width = bounds.width();
      int height = bounds.height();

      Rect qbounds = null;
      // Halves use integer division: for bounds (0,0,101,60), quadrant 0 is (0,0,50,30) and
      // quadrant 3 is (50,30,101,60), so the quadrants meet without a gap.
      switch (i) {
        case 0: qbounds = new Rect(left,                   top,                    left + width / 2, top + height / 2); break;
        case 1: qbounds = new Rect(left + width / 2, top,                    left + width,     top + height / 2); break;
        case 2: qbounds = new Rect(left,                   top + height / 2, left + width / 2, top + height);     break;
        case 3: qbounds = new Rect(left + width / 2, top + height / 2, left + width,     top + height);     break;
      }
      qtc.bounds.set(qbounds);

      qtc.objects.clear();
      int size = objs.size();
      for (int j = 0; j < size; j++) {
        CollisionNode obj = objs.get(j);
        // Each child receives every object whose type is not NONE.
        if (obj.getType() != CollisionTypeEnum.NONE) {
          obj.handleCollision();
          qtc.objects.add(obj);
        }
      }

      qtc.resolveCollisions(context, results);
      // Emptying the child before it returns to world.label leaves it clear for the next split
      // that takes it.
      qtc.objects.clear();
      ((List)world.label).add(qtc);
    }
  }
}
