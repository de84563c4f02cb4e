package trail;

import com.facebook.appevents.l_2;

import engine.GameContext;
import fx.particle.ParticleSystem;

/** The spark where a trail ends, on the tile it hits. */
public final class TrailEffect {
    public final ParticleSystem particles;

    public TrailEffect(GameContext context, int count) {
        particles = new ParticleSystem(context, l_2.Y1, count);
        particles.addDelay(500);
        particles.addFade(0);
        particles.layer = 11;
    }

    public void emit(float x, float y) {
        particles.emit(x, y);
    }
}
