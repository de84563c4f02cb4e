/*
 * Click listener that always passes level 1 to its LevelAdapter's onLevelChanged, whichever view
 * was clicked.
 */
package com.cyrenex.animal.game.puzzle.activity;

import android.view.View;

public final class ClickIndex1Listener implements View.OnClickListener {
    public ClickIndex1Listener(LevelAdapter owner) {
        this.owner = owner;
    }

    public final LevelAdapter owner;

    @Override public final void onClick(View view) {
        owner.onLevelChanged(1);
    }
}
