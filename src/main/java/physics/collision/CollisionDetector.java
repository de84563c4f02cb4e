/*
 * Finds pixel-level collisions among the colliders in nearby within bounds. A node splits when it
 * has more than 8 colliders and tree.pool holds at least four spare detectors: it borrows four,
 * gives each a quarter of bounds and the colliders touching that quarter, recurses, then returns
 * them to the pool. Otherwise it samples every pair's overlap. Found pairs are appended to the
 * caller's list, reusing objects from CollisionPair.POOL, and the two colliders are attached to
 * each other.
 */
package physics.collision;

import android.graphics.Rect;

import com.cyrenex.animal.game.popnew.nattery.collision.CollisionType;

import java.util.ArrayList;
import java.util.List;

import app.collision2.Collider;
import app.loop2.GameLoop;
import util.FruitPicker;
import world.WorldState;

// This uses quadtree algorithm to detect collisions
public final class CollisionDetector {

    // We use pool to store and retrieve CollisionDetector instead create a new object each time
    public final WorldState tree;

    /**
     * The region this node covers. The parent sets it on each child from its quarter.
     */
    public final Rect bounds;
    /**
     * Colliders to test in this node. For children it is cleared after use, so pooled detectors
     * keep no colliders.
     */
    public final ArrayList nearby;
    /**
     * Scratch list for the four borrowed children, reused across calls.
     */
    public final ArrayList quadrants;

    public CollisionDetector(WorldState pool) {
        this.tree = pool;
        this.bounds = new Rect();
        this.nearby = new ArrayList();
        this.quadrants = new ArrayList(4);
    }

    public final void detectCollisions(GameLoop loop, List<CollisionPair> pairs) {
        int size = nearby.size();
        boolean doCollide = false;

        // A node with too few spare detectors falls back to pair testing, so the pool size limits
        // how deep the split can go.
        if (size > 8 && ((List)tree.pool).size() >= 4) {
            // Get four quadrants
            quadrants.clear();
            for (int i = 0; i < 4; ++i) {
                // Taken from the front with remove(0), and each child is added back at the end
                // once its quadrant is done.
                quadrants.add((CollisionDetector)((List)tree.pool).remove(0));
            }

            // Start detection inside each quadrant
            for (int i = 0; i < 4; ++i) {
                CollisionDetector quadrant = (CollisionDetector)quadrants.get(i);
                int left = bounds.left;
                int top = bounds.top;
                // Integer halving with width 101 at left 0 gives quarters spanning 0..50 and
                // 50..101, so an odd size leaves no gap.
                int width = bounds.width();
                int height = bounds.height();
                Rect quadBounds = null;
                switch (i) {
                    case 0: {
                        quadBounds = new Rect(left, top, width / 2 + left, height / 2 + top);
                        break;
                    }
                    case 1: {
                        quadBounds = new Rect(width / 2 + left, top, left + width, height / 2 + top);
                        break;
                    }
                    case 2: {
                        quadBounds = new Rect(left, height / 2 + top, width / 2 + left, top + height);
                        break;
                    }
                    case 3: {
                        quadBounds = new Rect(width / 2 + left, height / 2 + top, left + width, top + height);
                        break;
                    }
                }
                quadrant.bounds.set(quadBounds);

                // Calculate which colliders are in this quadrant
                ArrayList nearby = this.nearby;
                quadrant.nearby.clear();
                int nearbySize = nearby.size();
                for (int j = 0; j < nearbySize; ++j) {
                    Collider collider = (Collider)nearby.get(j);
                    // NONE colliders are dropped. A collider that straddles a split intersects,
                    // and is added to, more than one quadrant.
                    if (collider.getCollisionType() != CollisionType.NONE && Rect.intersects(collider.getShape().bounds, quadrant.bounds)) {
                        quadrant.nearby.add(collider);
                    }
                }
                quadrant.detectCollisions(loop, pairs);

                // Cleared before going back to the pool so the next borrower starts empty.
                quadrant.nearby.clear();
                ((List)tree.pool).add(quadrant);
            }
        } else {
            // When number of colliders is too small, check for collision directly
            for (int i = 0; i < size; ++i) {
                Collider collider1 = (Collider)nearby.get(i);
                // j starts at i + 1, so each unordered pair is tested once within this node.
                for (int j = i + 1; j < size; ++j) {
                    Collider collider2 = (Collider)nearby.get(j);
                    // We do not check collision between two passive objects
                    if (collider1.getCollisionType() != CollisionType.PASSIVE || collider2.getCollisionType() != CollisionType.PASSIVE) {
                        // Do shapes collide?
                        doCollide = false;
                        Rect shape1Bounds = collider1.getShape().bounds;
                        Rect shape2Bounds = collider2.getShape().bounds;
                        if (Rect.intersects(shape1Bounds, shape2Bounds)) {
                            // Find intersection part
                            int ix1 = Math.max(shape1Bounds.left, shape2Bounds.left);
                            int iy1 = Math.max(shape1Bounds.top, shape2Bounds.top);
                            int ix2 = Math.min(shape1Bounds.right, shape2Bounds.right);
                            int iy2 = Math.min(shape1Bounds.bottom, shape2Bounds.bottom);
                            // Shapes at (0,0,40,40) and (30,20,60,60) give the overlap
                            // (30,20,40,40).
                            Rect intersection = new Rect(ix1, iy1, ix2, iy2);

                            // Make a dot grid with each cell's size as 10 x 10
                            int cellWidth = 10;
                            // Collide if at least one dot collides
                            search:
                            for (int x = intersection.left; x < intersection.right; x += cellWidth) {
                                // The grid starts at the overlap's top-left and subtracts each
                                // shape's left and top to get bitmap-local coordinates. For the
                                // overlap above, x takes only 30 and y takes 20 and 30, so just 2
                                // points are checked.
                                for (int y = intersection.top; y < intersection.bottom; y += cellWidth) {
                                    // Are both pixels at x, y part of the sprite?
                                    int bitmap1Pixel = FruitPicker.getPixel(collider1.getShape().getBitmap(), (x - shape1Bounds.left),(y - shape1Bounds.top));
                                    int bitmap2Pixel = FruitPicker.getPixel(collider2.getShape().getBitmap(), (x - shape2Bounds.left), (y - shape2Bounds.top));
                                    // A getPixel value of 0 counts as no hit, so both values must
                                    // be non-zero at the same point.
                                    if (bitmap1Pixel != 0 && bitmap2Pixel != 0) {
                                        doCollide = true;
                                        break search;
                                    }
                                }
                            }
                        }

                        if (doCollide) {
                            // Add to pairs
                            ArrayList pool = CollisionPair.POOL;
                            CollisionPair pair;
                            // A pooled pair is reused when one is available, with both fields
                            // overwritten.
                            if (pool.isEmpty()) {
                                pair = new CollisionPair(collider1, collider2);
                            } else {
                                pair = (CollisionPair)pool.remove(0);
                                pair.first = collider1;
                                pair.second = collider2;
                            }

                            // Check for duplicated
                            boolean isDup = false;
                            // References are compared in both orders because the same two
                            // colliders can meet again in another quadrant, in either order.
                            int pairsSize = pairs.size();
                            for (int n = 0; n < pairsSize; ++n) {
                                CollisionPair p = pairs.get(n);
                                if ((p.first == pair.first && p.second == pair.second) || (p.first == pair.second && p.second == pair.first)) {
                                    isDup = true;
                                    break;
                                }
                            }

                            // A duplicate is neither added nor attached, so each pair in the list
                            // is attached once.
                            if (!isDup) {
                                pairs.add(pair);
                                // Notify for each collider a new collision occurs
                                collider1.attach(collider2);
                                collider2.attach(collider1);
                            }
                        }
                    }
                }
            }
        }
    }
}
