/*
 * Tile sprite on layer 9 that oscillates between two y bounds and pauses at minY for 300 time
 * units before each new pass. setupBobRange must run before updateBob so that the bounds exist.
 */
package app.board.tiles;

import asset.ImageSource;
import engine.GameContext;
import tile.HoneyTile;

public final class BobbingSprite extends HoneyTile {

    public float speed = 0.1f, minY, maxY;
    public long elapsed;

    public BobbingSprite(GameContext host, ImageSource imageSource) {
        super(host, imageSource);
        layer = 9;
    }

    @Override
    public final void setupBobRange() {
        y += 150;
        minY = y;
        maxY = y + 50;
    }

    @Override
    public final void updateBob(long dt) {
        elapsed += dt;
        // elapsed resets only when y comes back to minY, so the 300-unit wait happens once per
        // round trip; with speed 0.1 and dt 16, each update moves 1.6.
        if (elapsed >= 300) {
            y += speed * dt;
            if (y >= maxY) {
                y = maxY;
                speed *= -1;
            }
            if (y <= minY) {
                y = minY;
                speed *= -1;
                elapsed = 0;
            }
        }
    }
}
