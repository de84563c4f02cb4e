/*
 * Base touch listener that registers itself on the given view at construction. It holds the sample
 * list, a gesture list and a TouchPoint pool for subclasses, and recording starts off.
 */
package touch;

import android.view.View;

import java.util.ArrayList;

import pool.ObjectPool;
import pool.PoolFactory;

public abstract class TouchTracker implements View.OnTouchListener {

    public final ArrayList gestures;
    public final ArrayList<TouchPoint> points;
    public final ObjectPool<TouchPoint> pool;
    public boolean recording;

    public TouchTracker(View view) {
        recording = false;
        gestures = new ArrayList<>();
        points = new ArrayList<>();
        pool = new ObjectPool<>(new TouchPointFactory(), 100, 100);

        view.setOnTouchListener(this);
    }

    /**
     * Supplies new TouchPoint instances to the pool.
     */
    public static final class TouchPointFactory implements PoolFactory<TouchPoint> {

        @Override
        public final TouchPoint create() {
            return new TouchPoint();
        }
    }
}
