package app.loop;

import java.util.ArrayList;
import java.util.List;

import app.collision.CollisionChain;
import app.collision.pair.CollisionDetector;
import app.collision.pair.CollisionPair;
import engine.GameContext;
import game.entity.AbstractEntity;
import touch.TouchCallback;
import touch.TouchPoint;
import touch.TouchTracker;

/**
 * One scene step, in order: touch points go to touch-aware objects, active running objects update
 * and the removals and additions queued meanwhile apply, then collision pairs are rebuilt.
 */
public final class SceneUpdateThread extends LoopThread {
    public SceneOwner target;

    public interface SceneOwner {
    }

    @Override
    public final void tick(long delta) {
        GameContext t = (GameContext) target;
        ArrayList<TouchPoint> pointerEvents;
        TouchTracker tracker = t.touchTracker;
        synchronized (tracker) {
            // Recycle last frame's points and take the ones queued since then
            for (int i = 0, n = tracker.gestures.size(); i < n; ++i) {
                tracker.pool.release((TouchPoint) tracker.gestures.get(i));
            }
            tracker.gestures.clear();
            tracker.gestures.addAll(tracker.points);
            tracker.points.clear();
            // Swapping under the tracker lock means points that arrive later wait for the next
            // tick. gestures stays readable until the next tick recycles it.
            pointerEvents = tracker.gestures;
        }

        if (!pointerEvents.isEmpty()) {
            for (int i = 0, n = t.entities.size(); i < n; ++i) {
                AbstractEntity obj = t.entities.get(i);
                if (obj instanceof TouchCallback) {
                    TouchCallback cb = (TouchCallback) obj;
                    // An object that leaves the engine on one point of this batch hears no more.
                    for (int j = 0, n2 = pointerEvents.size(); j < n2 && obj.isRunning(); ++j) {
                        TouchPoint p = pointerEvents.get(j);
                        int action = p.action;
                        // Map screen coordinates into scene coordinates
                        float x = (p.x - (t.mapper.centerX - (t.mapper.sourceWidth * t.mapper.scale) / 2.0f)) / t.mapper.getScale();
                        float y = (p.y - (t.mapper.centerY - (t.mapper.sourceHeight * t.mapper.scale) / 2.0f)) / t.mapper.getScale();
                        cb.onPointerEvent(action, x, y);
                    }
                }
            }
        }

        // Active running entities update, then the removals and additions queued meanwhile apply.
        t.update(delta);

        // Return last frame's collision pairs to the pool before detecting new ones
        CollisionChain chain = t.collisionChain;
        while (!((List) chain.pairs).isEmpty()) {
            CollisionPair pair = (CollisionPair) ((List) chain.pairs).remove(0);
            // References are dropped before the pair goes back to the pool for reuse.
            pair.first = null;
            pair.second = null;
            CollisionPair.pool.add(pair);
        }
        ((CollisionDetector) chain.detector).detect(t, (List) chain.pairs);

    }
}
