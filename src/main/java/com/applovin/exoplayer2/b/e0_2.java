package com.applovin.exoplayer2.b;

import android.view.View;

/**
 * Runnable for several owners; kind picks the branch and fixes the type owner must have.
 */
public final class e0_2 implements Runnable {

    public final View view;
    public final boolean animated;
    public final int kind;

    public e0_2(View view, boolean animated, int kind) {
        this.view = view;
        this.animated = animated;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // A sliding-puzzle block that got a new number grows into place when animated.
                if (animated) {
                    view.setScaleX(0f);
                    view.setScaleY(0f);
                    view.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
                }
                break;
        }
    }
}
