/*
 * Tween with empty hooks, used only to wait: the default runs 1400 ms lead plus 800 ms active,
 * completing at 2200 ms.
 */
package game.animation;

import game.entity.AbstractEntity;

/** No-op tween — just waits for lead+active then completes. */
public final class NoopTween extends Tween<AbstractEntity> {

    public NoopTween() {
        super(800L, 1400L);
    }

    public NoopTween(long active) {
        super(active, 0L);
    }

    @Override public void onLead(AbstractEntity e) {}
    @Override public void onProgress(AbstractEntity e, float r) {}
    @Override public void onComplete(AbstractEntity e) {}
}
