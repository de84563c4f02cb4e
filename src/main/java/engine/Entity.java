package engine;

/**
 * An object the match-3 engine runs: it can be killed, and reports whether it is dead, active
 * and running in the engine.
 */
public interface Entity {
    void kill();

    boolean isDead();

    boolean isActive();

    boolean isRunning();
}
