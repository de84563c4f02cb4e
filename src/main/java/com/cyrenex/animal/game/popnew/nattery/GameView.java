/*
 * Paints a shared list of Renderable items onto this view's canvas in ascending priority order.
 * The list is handed in through setDrawables and read in onDraw under a lock on the list object.
 * Higher priorities paint over lower ones, and items with equal priority paint in list order.
 */
package com.cyrenex.animal.game.popnew.nattery;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import ui.render.Renderable;

import java.util.List;

public class GameView extends View {

    public GameView(Context context) {
        super(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawables(List<Renderable> d) {
        drawables = d;
    }

    public List<Renderable> drawables;

    /**
     * Seeds the result from element 0, so the list must hold at least one item; getMinLayer has
     * the same requirement.
     */
    private int getMaxLayer() {
        int max = drawables.get(0).getPriority();
        int n = drawables.size();
        for (int i = 0; i < n; ++i) {
            int z = drawables.get(i).getPriority();
            if (z > max) {
                max = z;
            }
        }
        return max;
    }

    private int getMinLayer() {
        int min = drawables.get(0).getPriority();
        int n = drawables.size();
        for (int i = 0; i < n; ++i) {
            int z = drawables.get(i).getPriority();
            if (z < min) {
                min = z;
            }
        }
        return min;
    }

    // Draws visible items layer by layer, from the lowest layer to the highest
    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Code that changes the list on another thread must lock this same list object. The sweep
        // makes one pass over all items per priority value in range: priorities 2 and 5 over three
        // items give four passes and twelve checks.
        synchronized (drawables) {
            int minLayer = getMinLayer();
            int maxLayer = getMaxLayer();
            for (int z = minLayer; z <= maxLayer; ++z) {
                for (int i = 0, n = drawables.size(); i < n; i++) {
                    final Renderable r = drawables.get(i);
                    if (r.isVisible() && r.getPriority() == z) {
                        r.draw(canvas);
                    }
                }
            }
        }
    }
}
