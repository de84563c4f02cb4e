/*
 * Bubble sprite on layer 3, paired with its own background sprite on layer 1 so that the
 * background draws beneath it. Neither one changes per frame, and deactivating the bubble also
 * deactivates its background.
 */
package app.bubble.sprite;

import com.puzzle.lucky.match.R;

import app.game.context.GameContext;
import sprite.Sprite;

public final class BubbleSprite extends Sprite {

    public final BubbleBackground background;
    public BubbleSprite(GameContext host) {
        super(host, R.mipmap.bubble_blank_debug);
        background = new BubbleBackground(host);
        layer = 3;
    }

    @Override public final void onUpdate(long dt) {

    }

    @Override public final void onDeactivated() {
        // Only deactivation is forwarded; nothing here activates the background.
        background.deactivate();
    }

    public final static class BubbleBackground extends Sprite {
        public BubbleBackground(GameContext host) {
            super(host, R.mipmap.bubble_bg);
            layer = 1;
        }

        @Override public final void onUpdate(long dt) {

        }
    }
}
