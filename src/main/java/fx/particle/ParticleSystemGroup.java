/*
 * Holds a list of particle systems and applies one configuration step to every entry per call,
 * casting each to ParticleSystem; each step returns the group so calls chain. start sets running2,
 * arms the timer where a fixed duration is set, starts each system and resets its emission clock.
 * Each add-style call appends another initializer or modifier, so repeating a call stacks
 * duplicates.
 */
package fx.particle;

import app.effect2.DelayRange;
import app.effect2.DurationRange;
import app.match2.FiveMatchFinder;
import app.match2.IceCreamMatcher;
import app.match2.MatchFinder2;
import app.match2.SpecialPairMatcher;
import app.match2.TShapeMatcher;
import combo.ExplosiveMatchCombo;
import combo.IceCreamCombo;
import combo.IceCreamExplosiveCombo;
import combo.IceCreamFruitCombo;
import combo.IceCreamStripeCombo;
import combo.StripedExplosiveCombo;
import combo.StripedPairCombo;
import engine.GameContext;

import java.util.ArrayList;

public final class ParticleSystemGroup
{

	/**
	 * Raw list; entries are cast to ParticleSystem when read.
	 */
	public final ArrayList systems;
	public ParticleSystemGroup(GameContext context)
	{
		this.systems = new ArrayList<ParticleSystem>();
		systems.add(new IceCreamFruitCombo(context));
		systems.add(new IceCreamStripeCombo(context));
		systems.add(new IceCreamExplosiveCombo(context));
		systems.add(new IceCreamCombo(context));
		systems.add(new ExplosiveMatchCombo(context));
		systems.add(new StripedPairCombo(context));
		systems.add(new StripedExplosiveCombo(context));
	}
	
	public void start()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) systems.get(i);			
			system.running2 = true;
			// Only systems given a duration, for example 800 through setDuration, get a timer; the
			// rest have no timer to end their run.
			if (system.fixedDuration != -1)
			{
				system.timer.activeTime = system.fixedDuration;
				system.timer.start(system);
			}
			system.start();
			// Zeroing elapsed makes the first emission wait a full interval after start.
			system.elapsed = 0;
		}
	}
	
	public ParticleSystemGroup addTranslation(float minX, float maxX)
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			// Each system receives its own DelayRange initializer with the given bounds.
			system.actions.add(new DelayRange(minX, maxX));
		}
		return this;
	}

	public ParticleSystemGroup addInitialize()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			system.actions.add(new DurationRange());
		}
		return this;
	}

	public ParticleSystemGroup addFadeOut()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			system.addFadeOverTime(0, 500);
		}
		return this;
	}

	public ParticleSystemGroup addDelayAll()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			// addDelay(1500) appends a FixedDelay initializer to each system.
			system.addDelay(1500);
		}
		return this;
	}

	public ParticleSystemGroup setDuration()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			system.fixedDuration = 800;
		}
		return this;
	}

	public ParticleSystemGroup setX(float val)
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			// Setting both bounds to val pins every emission to that x.
			system.maxX = system.minX = val;
		}
		return this;
	}

	public ParticleSystemGroup setYRange()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			// Emission y is then drawn by RandomUtil.between from 1000 to 3000 on each system.
			system.maxY = 3000;
			system.minY = 1000;
		}
		return this;
	}

	public ParticleSystemGroup setInterval()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			// With interval 100, a system emits at most one particle per 100 time units of
			// updates.
			system.interval = 100;
		}
		return this;
	}
	
	public ParticleSystemGroup addClearAction()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			system.addClearAction();
		}
		return this;
	}
	
	public ParticleSystemGroup setLayer()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			system.layer = 10;
		}
		return this;
	}
	
	public ParticleSystemGroup addRotation()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			// Adds a LifetimeRange initializer with bounds -720 and 720 through
			// ParticleSystem.addTranslate.
			system.addTranslate(-720, 720);
		}
		return this;
	}
	
	public ParticleSystemGroup addScaleOverTime()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			// addVelocityOverTime appends a SizeInterpolator modifier with arguments 0.75, 0 and
			// 1000.
			system.addVelocityOverTime(0.75f, 0, 1000);
		}
		return this;
	}
	
	public ParticleSystemGroup addAccelerationAll(float minX, float maxX)
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			system.addAcceleration(minX, maxX);
		}
		return this;
	}
	
	public ParticleSystemGroup addGravity()
	{
		for (int i = 0, l = this.systems.size(); i < l; i++)
		{
			ParticleSystem system = (ParticleSystem) this.systems.get(i);
			// addScale appends a YRange initializer with bounds -4000 and -3000.
			system.addScale(-4000, -3000);
		}
		return this;
	}

	public ParticleSystemGroup(int mode)
	{
		// only mode 2 fills the list
		if (mode != 2)
		{
			this.systems = new ArrayList();
			return;
		}
		ArrayList list = new ArrayList();
		this.systems = list;
		list.add(new SpecialPairMatcher());
		list.add(new IceCreamMatcher());
		list.add(new FiveMatchFinder());
		list.add(new TShapeMatcher());
		list.add(new MatchFinder2());
	}

	/**
	 * add appends without checks, so the same system can appear twice and be configured twice by
	 * each step.
	 */
	public void add(ParticleSystem system)
	{
		this.systems.add(system);
	}
}
