/*
 * Contract for drawable items: a priority, a Canvas draw call, and visibility.
 */
package ui.render;

import android.graphics.Canvas;

public interface Renderable {

    int getPriority();

    void draw(Canvas canvas);

    boolean isVisible();

}
