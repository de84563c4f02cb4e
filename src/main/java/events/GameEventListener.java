package events;

/**
 * Hears every event the engine dispatches.
 */
public interface GameEventListener {
    void onGameEvent(GameEvent event);
}
