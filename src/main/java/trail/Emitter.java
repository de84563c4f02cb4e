package trail;

import com.facebook.appevents.l_2;

import engine.GameContext;
import fx.particle.ParticleSystem;

/** Lays a trail of sparks from a point, the given distance along the given heading. */
public final class Emitter {
    public final ParticleSystem particles;
    public final int count;

    public Emitter(GameContext context, int count) {
        this.count = count;
        particles = new ParticleSystem(context, l_2.a2, count);
        particles.addDelay(400);
        particles.addFadeOverTime(0, 200);
        particles.layer = 10;
    }

    /** {@code angle} in degrees: 0 points down the board, 90 left, -90 right, 180 up. */
    public void emit(float x, float y, int distance, int angle) {
        double heading = Math.toRadians(angle);
        float stepX = (float) -Math.sin(heading) * distance / count;
        float stepY = (float) Math.cos(heading) * distance / count;
        for (int i = 0; i < count; i++) particles.emit(x + stepX * i, y + stepY * i);
    }
}
