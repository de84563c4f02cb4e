package burst;

import asset.ImageSource;
import engine.GameContext;
import fx.particle.ParticleSystem;

/** Throws a handful of pieces out from a point, falling and fading (crumbs, sweets, ice shards). */
public final class BurstEmitter {
    public final ParticleSystem particles;

    public BurstEmitter(GameContext context, ImageSource texture, int count) {
        particles = new ParticleSystem(context, texture, count);
        particles.addDelay(600);
        particles.addAcceleration(-300, 300);
        particles.addScale(-300, 300);
        particles.addClearAction();
        particles.addTranslate(-360, 360);
        particles.addFadeOverTime(0, 400);
        particles.layer = 10;
    }

    public void burst(float x, float y, int count) {
        particles.emitMany(x, y, count);
    }
}
