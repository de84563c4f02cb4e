/*
 * Builds the particle system that each rule built on this class shares as animation;
 * SpecialMatchRule.activate emits one burst from it at each new special tile's center.
 */
package app.match;

import com.facebook.appevents.l_2;
import fx.particle.ParticleSystem;
import engine.GameContext;

/**
 * 匹配规则共用的消除粒子动画
 */
public abstract class TileMatchRule implements MatchRule {
    public final ParticleSystem animation;
    public TileMatchRule(GameContext gameContext){
        ParticleSystem particles = new ParticleSystem(gameContext, l_2.Y1, 3);
        particles.addDelay(750L);
        particles.addFade(0.0F);
        particles.addVelocity(3.0F, 3.0F);
        particles.layer = 10;
        animation = particles;
    }

}
