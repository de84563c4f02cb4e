/*
 * Update loop: each frame it advances active updatables by the elapsed time and returns last
 * frame's collision pairs to the shared pool. It then runs collision detection into the world's
 * pair list and, under the drawable lock, applies queued removals and then queued additions.
 */
package app.loop2;

import java.util.List;

import physics.collision.CollisionDetector;
import physics.collision.CollisionPair;
import ui.render.Updatable;
import world.WorldState;

public final class UpdateThread extends LoopThread {

    public UpdateThread(GameLoop gameLoop) {
        super(gameLoop);
    }

    @Override // app.loop2.FrameListener
    public final void onFrame(long j) {
        GameLoop gameLoop = this.manager;
        // The size is read once, before the loop starts.
        int size = gameLoop.updatables.size();
        for (int i = 0; i < size; i++) {
            Updatable updatable = (Updatable) gameLoop.updatables.get(i);
            // Null entries and objects whose isActive returns false are skipped.
            if (updatable != null && updatable.isActive()) {
                updatable.update(j);
            }
        }
        WorldState worldState = gameLoop.world;
        // Return the previous frame's pairs to the pool before detecting again
        while (!((List) worldState.pairs).isEmpty()) {
            CollisionPair collisionPair = (CollisionPair) ((List) worldState.pairs).remove(0);
            // References are cleared so the pooled pair does not keep the two objects reachable.
            collisionPair.first = null;
            collisionPair.second = null;
            CollisionPair.POOL.add(collisionPair);
        }
        ((CollisionDetector) worldState.detector).detectCollisions(gameLoop, (List) worldState.pairs);
        // Same lock as dispatchEvent, so listeners are never notified while the lists are being
        // changed here.
        synchronized (gameLoop.drawables) {
            // Removals run first, so an object queued for both removal and addition in the same
            // frame ends up registered.
            while (!gameLoop.pendingRemoves.isEmpty()) {
                gameLoop.removeUpdatable((Updatable) gameLoop.pendingRemoves.remove(0));
            }
            while (!gameLoop.pendingAdds.isEmpty()) {
                gameLoop.addUpdatable((Updatable) gameLoop.pendingAdds.remove(0));
            }
        }
    }
}
