package engine;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEngineView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.render.CoordinateMapper;
import events.GameEvent;
import events.GameEventListener;
import game.entity.AbstractEntity;

/**
 * The match-3 engine: the entities that run, those drawn by the engine view in layer order, and the
 * event bus between them. Entities added or removed during an update wait in the pending lists
 * until the update ends.
 */
public class GameContext implements GameEngineView.Listener {
    public final List<AbstractEntity> entities = new ArrayList<>();
    public final List<Drawable> objects = new ArrayList<>();
    public final List<AbstractEntity> pendingAdditions = new ArrayList<>();
    public final List<AbstractEntity> pendingRemovals = new ArrayList<>();
    public final List<GameEventListener> listeners = new ArrayList<>();
    public final Comparator<Drawable> comparator = (a, b) -> Integer.compare(a.getLayer(), b.getLayer());
    public CoordinateMapper mapper;
    private boolean updating;

    public final boolean isUpdating() {
        return updating;
    }

    /** Puts {@code entity} in the engine; while an update runs it joins when the update ends. */
    public final void add(AbstractEntity entity) {
        entity.running = true;
        if (updating) {
            pendingAdditions.add(entity);
        } else {
            attach(entity);
        }
    }

    public final void remove(AbstractEntity entity) {
        entities.remove(entity);
        synchronized (objects) {
            objects.remove(entity);
        }
        if (entity instanceof GameEventListener) listeners.remove(entity);
    }

    private void attach(AbstractEntity entity) {
        entities.add(entity);
        if (entity instanceof Drawable) {
            synchronized (objects) {
                objects.add((Drawable) entity);
            }
        }
        if (entity instanceof GameEventListener) listeners.add((GameEventListener) entity);
    }

    /** Sends {@code event} to every listening entity in the engine. */
    public final void dispatchEvent(GameEvent event) {
        for (GameEventListener listener : new ArrayList<>(listeners)) {
            listener.onGameEvent(event);
        }
    }

    /** Advances every active entity by {@code dt} ms, then applies the removals and additions queued meanwhile. */
    public final void update(long dt) {
        updating = true;
        for (AbstractEntity entity : new ArrayList<>(entities)) {
            if (entity.isRunning() && entity.isActive()) entity.update(dt);
        }
        updating = false;
        for (AbstractEntity entity : new ArrayList<>(pendingRemovals)) remove(entity);
        pendingRemovals.clear();
        for (AbstractEntity entity : new ArrayList<>(pendingAdditions)) attach(entity);
        pendingAdditions.clear();
    }
}
