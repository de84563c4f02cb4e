/*
 * Turns Android touch events into pooled TouchPoint samples and appends them to points while
 * recording is on.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

public final class TouchRecorder extends TouchTracker {

    public float lastX;

    public TouchRecorder(View view) {
        super(view);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Holds this object's lock while checking recording and appending to points.
        synchronized (this) {
            // When not recording, the event is still consumed but nothing is stored.
            if (!recording) {
                return true;
            }

            TouchPoint p = pool.obtain();
            // Down maps to 0, move to 2, and both up and cancel to 1, the codes that
            // TouchPoint.toString labels.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    p.action = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    p.action = 2;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    p.action = 1;
                    break;
            }

            lastX = event.getX();
            float lastY = event.getY();
            p.x = lastX;
            p.y = lastY;
            points.add(p);

            return true;
        }
    }
}
