package engine;

/**
 * Advanced by the engine once per frame by the elapsed milliseconds.
 */
public interface Updatable {
    void update(long dt);
}
