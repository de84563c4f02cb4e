/*
 * Click listener that always passes level 3 to its LevelAdapter's onLevelChanged, whichever view
 * was clicked.
 */
package com.cyrenex.animal.game.puzzle.activity;

import android.view.View;

public final class ClickIndex3Listener implements View.OnClickListener {
    public ClickIndex3Listener(LevelAdapter owner) {
        this.owner = owner;
    }

    public final LevelAdapter owner;

    @Override public final void onClick(View view) {
        owner.onLevelChanged(3);
    }
}
