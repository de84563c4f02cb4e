/*
 * Renderer whose draw ignores the canvas and instead posts onRedraw through host.host's
 * runOnUiThread, then clears visible, so each redraw needs visible set to true again.
 */
package ui.render;

import android.graphics.Canvas;
import app.game.context.GameContext;

public abstract class TimedRenderer extends
        TimedElement implements Renderable {

    public boolean visible;
    public final Runnable redrawTask;

    public TimedRenderer(GameContext context) {
        super(context);
        visible = false;
        // One Runnable is built per renderer and reused on every draw.
        this.redrawTask = new Runnable() {
            @Override
            public final void run() {
                TimedRenderer.this.onRedraw();
            }
        };

    }

    @Override
    public final void draw(final Canvas canvas) {
        host.host.runOnUiThread(redrawTask);
        visible = false;
    }

    public abstract void onRedraw();

    @Override
    public final int getPriority() {
        // Every TimedRenderer reports priority 0, since this method is final.
        return 0;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }
}
