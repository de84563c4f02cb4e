/*
 * Extends Tween so that each active-phase frame passes its progress through an Easing before
 * applyEase. Lead frames reach onLeadHook only while fireLead is true, and completion goes to
 * onEnded.
 */
package game.animation;

import app.easing.Easing;
import game.entity.AbstractEntity;

/**
 * A Tween whose active phase applies an Easing curve.
 */
public abstract class InterpolatedTween<T extends AbstractEntity> extends Tween<T> {

    public Easing interpolator;
    public boolean fireLead = true;

    public InterpolatedTween(long active, long lead, Easing easing) {
        super(active, lead);
        interpolator = easing;
    }

    @Override
    public final void onLead(T entity) {
        if (fireLead) onLeadHook(entity);
    }

    @Override
    public final void onProgress(T entity, float progress) {
        // Reversed mirrors the input first: progress 0.25 eases 0.75, so the curve plays from end
        // to start.
        float eased = interpolator.ease(reversed ? 1 - progress : progress);
        applyEase(entity, eased);
    }

    @Override
    public final void onComplete(T entity) {
        onEnded(entity);
    }

    public abstract void onLeadHook(T entity);

    public abstract void applyEase(T entity, float t);

    public abstract void onEnded(T entity);
}
