/*
 * Base class for tile effects. It keeps the game context and builds one single-particle system
 * that each subclass fires through playMove at the activated tile.
 */
package app.effect;

import com.facebook.appevents.l_2;

import fx.particle.ParticleSystem;
import tile.Tile;
import engine.GameContext;

public abstract class TileEffect implements EffectStrategy {
    public final GameContext layer;
    public final ParticleSystem animator;

    public TileEffect(GameContext gameContext) {
        this.layer = gameContext;
        // Holds one particle, which matches the count emitted by playMove.
        ParticleSystem particleSystem = new ParticleSystem(gameContext, l_2.Y1, 1);
        // Waits 750 ms, fades to zero and moves at velocity 4 on both axes; drawn on layer 5.
        particleSystem.addDelay(750L);
        particleSystem.addFade(0.0f);
        particleSystem.addVelocity(4.0f, 4.0f);
        particleSystem.layer = 5;
        this.animator = particleSystem;
    }

    /**
     * Emits the single move particle at the tile's center.
     */
    public void playMove(Tile tile) {
        this.animator.emitMany(tile.centerX(), tile.centerY(), 1);
    }
}
