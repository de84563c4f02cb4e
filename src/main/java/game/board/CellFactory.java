/*
 * Supplies the object pool with new cells, each built with the shared game context.
 */
package game.board;

import pool.PoolFactory;
import engine.GameContext;

public final class CellFactory implements PoolFactory {
    private final GameContext gameContext;

    public CellFactory(GameContext gameCtx) {
        gameContext = gameCtx;
    }

    @Override
    public final Object create() {
        return new Cell(gameContext);
    }
}
