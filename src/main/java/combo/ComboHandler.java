package combo;

import com.facebook.appevents.l_2;

import tile.Tile;
import engine.GameContext;
import fx.particle.ParticleSystem;

/**
 * Abstract base for all combo rule implementations.
 * Holds a shared {@link ParticleSystem} ({@link #glow}) that fires
 * a brief particle when any combo is triggered.
 * Subclasses implement {@link #tryCombo} and {@link #getDelay}.
 */
public abstract class ComboHandler implements ComboRule {

    public final GameContext game;
    public final ParticleSystem glow;

    public ComboHandler(GameContext context) {
        game = context;
        glow = new ParticleSystem(context, l_2.Y1, 1);

        glow.addDelay(750L);
        glow.addFade(0.0f);
        glow.addVelocity(5.0f, 5.0f);
        glow.layer = 5;
    }

    /**
     * Every combo calls this. It emits one glow particle at tile1's centre, so argument order
     * decides where the glow shows.
     */
    public void onCombined(Tile tile1, Tile tile2) {
        // Emit a glow at the tile1 position
        glow.emitMany(tile1.centerX(), tile1.centerY(), 1);
    }
}
