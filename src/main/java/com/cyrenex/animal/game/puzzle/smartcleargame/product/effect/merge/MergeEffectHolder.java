/*
 * Owns the pool of merge effects. The factory receives this holder, so each effect can release
 * itself back into effectGroup.
 */
package com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.merge;

import engine.GameContext;
import effect.particle.IceCreamMergeEffectFactory;
import pool.ObjectPool;

public final class MergeEffectHolder {
    public final ObjectPool effectGroup;

    public MergeEffectHolder(GameContext context) {
        // Pool of ice cream merge effects
        effectGroup = new ObjectPool<>(new IceCreamMergeEffectFactory(this,context), 2, 2);
    }

}
