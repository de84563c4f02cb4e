/*
 * Pulses the alpha of a list of tiles between 100 and 255 while running, and sets them back to 255
 * when detached; tiles must be set before it starts.
 */
package board;

import engine.GameContext;
import game.entity.AbstractEntity;
import tile.Tile;

import java.util.List;

public final class PulseAnimator extends AbstractEntity {

    public float alpha;
    public float alphaStep;
    public List<Tile> tiles;

    public PulseAnimator(GameContext ctx) {
        super(ctx);
    }

    @Override
    public final void onDetached() {

        final List<Tile> matches = tiles;
        final int size = matches.size();

        for (int i = 0; i < size; i++) {
            matches.get(i).alpha = 255;
        }
    }

    @Override
    public final void onStarted() {

        alpha = 255f;
        // Example: with step -0.3 and delta 100, alpha drops from 255 to 225. Starting from 255,
        // it reaches the floor of 100 after about 517 delta units, where the step flips to +0.3.
        alphaStep = -0.3f;
    }

    @Override
    public final void onUpdate(long delta) {

        float alpha = this.alpha;
        float step = alphaStep;

        // Bounce the alpha between 100 and 255.
        this.alpha = step * delta + alpha;

        if (this.alpha >= 255f) {
            this.alpha = 255f;
            alphaStep = step * -1f;
        }

        if (this.alpha <= 100f) {
            this.alpha = 100f;
            alphaStep *= -1f;
        }

        final List<Tile> matches = tiles;
        final int size = matches.size();

        for (int i = 0; i < size; i++) {
            matches.get(i).alpha = (int) this.alpha;
        }
    }
}
