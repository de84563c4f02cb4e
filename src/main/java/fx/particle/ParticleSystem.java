/*
 * Emits pooled particles at random points inside a rectangle on a fixed interval while running2 is
 * set, and stops itself when its timer finishes. emit obtains a particle, runs each initializer in
 * actions on it, then places it and hands it the shared modifier list. The builder methods append
 * an initializer or a modifier and return this for chaining.
 */
package fx.particle;

import app.effect2.EffectInitializer;
import app.effect2.FixedDelay;
import app.effect2.LifetimeRange;
import app.effect2.RotationRange;
import app.effect2.XRange;
import app.effect2.YRange;
import asset.ImageSource;
import game.animation.NoopTween;
import game.animation.OnFinishListener;
import game.entity.AbstractEntity;
import particle.interpolator.AlphaFadeInterpolator;
import particle.interpolator.Interpolator2;
import particle.interpolator.SizeInterpolator;
import util.RandomUtil;
import pool.ObjectPool;
import engine.GameContext;

import java.util.ArrayList;

public final class ParticleSystem extends AbstractEntity implements OnFinishListener
{
	public long interval = 50;
	public long elapsed;
	public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    public int layer;
    /**
     * -1 means no fixed duration; ParticleSystemGroup.start only arms the timer when this differs
     * from -1.
     */
    public long fixedDuration = -1;
	public final ObjectPool particlePool;
    public final NoopTween timer;
    public final ArrayList<EffectInitializer> actions;
    public final ArrayList<Interpolator2>  modifiers;
	public boolean running2 = false;
	public ParticleSystem(GameContext context, ImageSource source, int poolSize)
	{
		super(context);
        actions = new ArrayList<EffectInitializer>();
        modifiers = new ArrayList<Interpolator2>();
        particlePool = new ObjectPool(new ParticleFactory(this, context, source), poolSize, poolSize);
        timer = new NoopTween(-1);
        // The timer reports to onFinished through this listener, which is how a timed run ends.
        timer.listener = this;
	}

	/**
	 * Kill the particle system and prepare for GC.
	 */
	@Override
	public void kill()
	{
		this.dead = true;
		particlePool.objects.clear();
		particlePool.objects = null;
		actions.clear();
		modifiers.clear();
	}

	@Override
	public void onFinished()
	{
		// Stops both the system and its timer, rewinds the timer and detaches; running2 must be
		// set and start called again, as the group's start does, to resume.
		this.running2 = false;
		this.timer.running = false;
		this.timer.elapsed = 0;
        this.detach();
        this.elapsed = 0;
	}
	
	@Override
	public void onUpdate(long deltatime)
	{
		if(!running2)
		{
			return;
		}
		elapsed += deltatime;
		// At most one particle per update, and any time past interval is dropped: with interval 50
		// and 30 ms updates, elapsed goes 30, then 60, emits, then back to 0, giving one particle
		// per two updates.
		if (elapsed >= interval)
		{
			float randomizedX = RandomUtil.between(minX, maxX);
            float randomizedY = RandomUtil.between(minY, maxY);
            emit(randomizedX, randomizedY);
            elapsed = 0;
		}
		// The timer advances only while running2 is true, since the early return above skips it.
		this.timer.update(this, deltatime);
	}
	
	public void emit(float x, float y)
	{
		// Borrow a particle from the pool.
		Particle particle = (Particle) this.particlePool.obtain();
		for (int i = 0, size = actions.size(); i < size; i++)
		{
			EffectInitializer initializer = (EffectInitializer) actions.get(i);
		    initializer.apply(particle);
		}
		// Position, layer and modifiers are set after the initializers, so these values override
		// anything an initializer wrote to them.
		particle.setX(x);
		particle.setY(y);
		particle.layer = layer;
		// Every particle holds the same list object, so modifiers added later also affect
		// particles already alive.
		particle.modifiers = modifiers;
		particle.start();
		// Resets the particle clock so its lifetime counts from this emission.
		particle.elapsed = 0;
	}
	
	public void emitMany(float x, float y, int count) 
	{
        for (int i = 0; i < count; i++) 
        {
            emit(x, y);
        }
	}

	public ParticleSystem addFade(float alpha)
	{
		this.modifiers.add(new AlphaFadeInterpolator(alpha, 0));
		return this;
	}

	public ParticleSystem addFadeOverTime(float velocity, long delay)
	{
		this.modifiers.add(new AlphaFadeInterpolator(velocity, delay));
		return this;
	}

	public ParticleSystem addDelay(long val)
	{
		this.actions.add(new FixedDelay(val));
		return this;
	}

	public ParticleSystem addClearAction()
	{
		this.actions.add(new RotationRange());
		return this;
	}

	public ParticleSystem addTranslate(float angleA, float angleB)
	{
		this.actions.add(new LifetimeRange(angleA, angleB));
		return this;
	}

	public ParticleSystem addVelocity(float velocity, float unit)
	{
		this.modifiers.add(new SizeInterpolator(velocity, unit, 0));
		return this;
	}
	
	public ParticleSystem addVelocityOverTime(float velocity, float unit, long time)
	{
		this.modifiers.add(new SizeInterpolator(velocity, unit, time));
		return this;
	}

	public ParticleSystem addAcceleration(float accelerationMinX, float accelerationMaxX)
	{
		this.actions.add(new XRange(accelerationMinX, accelerationMaxX));
		return this;
	}

	public ParticleSystem addScale(float scaleMinX, float scaleMaxX)
	{
		this.actions.add(new YRange(scaleMinX, scaleMaxX));
		return this;
	}

}
