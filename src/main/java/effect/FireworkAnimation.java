package effect;

import java.util.ArrayList;

import app.game.context.GameContext;
import particle.initializer.AlphaLifeInit;
import particle.initializer.AngleInit;
import particle.initializer.FadeInit;
import particle.initializer.Initializer;
import particle.initializer.SpinInit;
import particle.initializer.VRandomInit;
import particle.initializer.VelocityXInit;
import particle.initializer.VelocityYInit;
import sprite.Sprite;
import state.ParticleState;
import ui.render.TimedElement;

/**
 * A burst of particles (the pop game's sparks and confetti). emit() throws particles at once;
 * launch() throws burstCount bursts of the set particle count from the origin, after delay, while
 * the emitter is active. Each particle's start is set by the initializers: velocity (per ms, after
 * /1000), angle and spin, a random size (randomV, randomW on top of the emitter's scale), a size
 * curve (the fade values) and, with fading on, alpha running down to 0 from fadeDelay to its end.
 */
public final class FireworkAnimation extends TimedElement {
    public final int[] drawableIds;
    public final ArrayList<Initializer> initializers = new ArrayList<>();
    public int layer, particleCount, burstCount = 1;
    public float scale = 1f, baseSize = 100f, originX, originY, accelerationX, accelerationY;
    public long lifetime = 1000, delay, fadeDelay, elapsed;
    public boolean fade;
    public int burstsLeft;

    public FireworkAnimation(GameContext context, int drawableId, int particleCount) {
        this(context, new int[] {drawableId}, particleCount);
    }

    public FireworkAnimation(GameContext context, int[] drawableIds, int particleCount) {
        super(context);
        this.drawableIds = drawableIds;
        this.particleCount = particleCount;
    }

    public void setLifetime(long lifetime) {
        this.lifetime = lifetime;
    }

    public void setParticleCount(int count) {
        particleCount = count;
    }

    /** Speeds up to these (per 1000 ms) in each direction. */
    public void setVelocity(int x, int y) {
        setVelocityXRange(-x, x);
        setVelocityYRange(-y, y);
    }

    public void setVelocityXRange(float min, float max) {
        initializers.add(new VelocityXInit(min, max));
    }

    public void setVelocityYRange(float min, float max) {
        initializers.add(new VelocityYInit(min, max));
    }

    /** Added to the speeds (per ms) each ms, after /1000. */
    public void setAcceleration(float x, float y) {
        accelerationX = x / 1000f;
        accelerationY = y / 1000f;
    }

    public void randomizeRotation() {
        initializers.add(new AngleInit());
    }

    public void enableRotation() {
        initializers.add(new SpinInit());
    }

    /** Each particle between half and full size. */
    public void randomizeScale() {
        initializers.add(new VRandomInit(500, 1000));
    }

    public void enableFade() {
        fade = true;
    }

    public void setFadeDelay(long delay) {
        fade = true;
        fadeDelay = delay;
    }

    public void setFadeDuration(int start) {
        setFadeDelay(start);
    }

    /** The particle's size runs from start to end, from startTime to its end. */
    public void setScaleCurve(float start, float end, long startTime) {
        initializers.add(new FadeInit(start, end, startTime));
    }

    /** Fades the particle from startTime to its end: its one alpha ramp runs full to 0. */
    public void setAlphaAnimation(float start, float end, int startTime) {
        setFadeDelay(startTime);
    }

    /** Starts the bursts once delay has passed. */
    public void launch() {
        elapsed = 0;
        burstsLeft = burstCount;
    }

    @Override
    public void onUpdate(long deltaTime) {
        if (burstsLeft <= 0) return;
        elapsed += deltaTime;
        if (elapsed >= delay) {
            emit(originX, originY, particleCount);
            burstsLeft--;
            elapsed = delay - 200;
        }
    }

    /** Throws count particles from (x, y). */
    public void emit(float x, float y, int count) {
        for (int i = 0; i < count; i++) {
            Particle particle = new Particle(drawableIds[host.random.nextInt(drawableIds.length)]);
            ParticleState state = particle.state;
            state.lifetime = lifetime;
            for (Initializer initializer : initializers) initializer.apply(state, host.random);
            if (fade) new AlphaLifeInit(fadeDelay).apply(state, host.random);
            particle.x = x - particle.width / 2f;
            particle.y = y - particle.height / 2f;
            particle.rotation = state.angle;
            particle.activate();
        }
    }

    public final class Particle extends Sprite {
        public final ParticleState state = new ParticleState();
        public long age;

        Particle(int drawableId) {
            super(FireworkAnimation.this.host, drawableId);
            layer = FireworkAnimation.this.layer;
        }

        @Override
        public void onUpdate(long deltaTime) {
            age += deltaTime;
            if (age >= state.lifetime) {
                deactivate();
                return;
            }
            state.velocityX += accelerationX * deltaTime;
            state.velocityY += accelerationY * deltaTime;
            x += state.velocityX * deltaTime;
            y += state.velocityY * deltaTime;
            rotation = state.angle + state.spin * age;
            float size = (FireworkAnimation.this.scale + state.randomW) * (state.randomV > 0 ? state.randomV : 1);
            if (state.fadeRate != 0) {
                size *= Math.max(0, age < state.fadeStartTime ? state.fadeStartValue
                        : state.fadeStartValue + state.fadeRate * (age - state.fadeStartTime));
            }
            scale = size;
            if (fade && age >= state.alphaStartTime) {
                alpha = Math.max(0, state.alpha + state.alphaRate * (age - state.alphaStartTime));
            }
        }
    }
}
