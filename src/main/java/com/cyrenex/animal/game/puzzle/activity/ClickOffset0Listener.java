/*
 * Click listener that passes the offset fixed at construction, unchanged, to its LevelAdapter's
 * onLevelChanged; an offset of 10 gives level 10.
 */
package com.cyrenex.animal.game.puzzle.activity;

import android.view.View;

public final class ClickOffset0Listener implements View.OnClickListener {
    public ClickOffset0Listener(LevelAdapter owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    public final LevelAdapter owner;

    public final int offset;

    @Override
    public final void onClick(View view) {
        owner.onLevelChanged(offset);
    }
}
