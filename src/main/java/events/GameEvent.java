package events;

/**
 * Something that happened in the match-3 game, sent through the engine to its listeners.
 */
public interface GameEvent {
}
