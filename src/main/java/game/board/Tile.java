/*
 * A colored overlay that detaches itself when a pointer event reaches it.
 */
package game.board;

import overlay.ColorOverlay;
import touch.TouchCallback;
import engine.GameContext;

public final class Tile extends ColorOverlay implements TouchCallback {

    public Tile(GameContext gameCtx, int color) {
        super(gameCtx, color);
    }

    @Override
    public final void onPointerEvent(int pointerId, float x, float y) {
        detach();
    }
}
