package event;

/** Told by GameLoop.dispatchEvent of each event posted in the pop game. */
public interface GameEventListener {
    void onChange(GameEvent event);
}
