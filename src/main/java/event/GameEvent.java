package event;

/** What the pop game's loop hands to its listeners (MyGameEvent). */
public interface GameEvent {
}
