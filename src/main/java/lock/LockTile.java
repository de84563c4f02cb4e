package lock;

import asset.ImageSource;
import engine.GameContext;
import tile.HoneyTile;

/** A lock over a tile, drawn above it. */
public final class LockTile extends HoneyTile {
    public LockTile(GameContext context, ImageSource texture) {
        super(context, texture);
        layer = 9;
    }
}
