package combo;

import tile.Tile;
import engine.GameContext;
import ripple.RippleEffect;
import trail.Emitter;
import trail.TrailEffect;

/**
 * Abstract sub-type of {@link ComboHandler} for combos that involve
 * a beam/line visual from source to target.
 * Provides {@link #aimBeam} which aims an {@link Emitter}
 * from tileA toward tileB.
 */
public abstract class SpecialCombo extends ComboHandler {

    public final Emitter trailA;
    public final TrailEffect trailB;
    public final RippleEffect sparkle;

    public SpecialCombo(GameContext context) {
        super(context);
        trailA = new Emitter(context, 20);
        trailB = new TrailEffect(context, 20);
        sparkle = new RippleEffect(context);
    }

    /**
     * Plays the ripple effect at the first tile.
     */
    @Override
    public void onCombined(Tile tile1, Tile tile2) {
        super.onCombined(tile1, tile2);
        sparkle.play(tile1.centerX(), tile1.centerY());
    }

    /** Aims the trail emitter from tileA toward tileB over their distance. */
    public final void aimBeam(Tile tileA, Tile tileB) {
        // The offsets point from tileB back to tileA, and the quadrant branches below depend on
        // this sign.
        float dx = tileA.x - tileB.x;
        float dy = tileA.y - tileB.y;
        // Truncated to int: offsets of 3 and 4 give 5.
        int distance = (int) Math.sqrt(dy * dy + dx * dx);
        // The base angle uses absolute offsets, so it lies in 0..90, and the branches pick the
        // quadrant for a result between -180 and 180. For example, dx 100 and dy 0 give 90. dx -30
        // and dy -40 give base 53, then 53 - 90 = -37.
        int angle = (int) Math.toDegrees(Math.atan2(Math.abs(dy), Math.abs(dx)));

        // Convert from standard angle to screen-space direction
        if (dx >= 0.0f) {
            if (dy >= 0.0f) {
                angle += 90;
            } else {
                angle = 90 - angle;
            }
        } else {
            if (dy >= 0.0f) {
                angle = -90 - angle;
            } else {
                angle -= 90;
            }
        }

        // Aim emitter from tileA
        trailA.emit(tileA.centerX(), tileA.centerY(), distance, angle);
        // Hit effect at tileB
        trailB.emit(tileB.centerX(), tileB.centerY());
    }
}
