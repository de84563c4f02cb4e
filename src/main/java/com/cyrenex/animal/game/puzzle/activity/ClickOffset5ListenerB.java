/*
 * Click listener that adds 5 to the offset fixed at construction and passes the sum to
 * onLevelChanged; an offset of 10 gives 15.
 */
package com.cyrenex.animal.game.puzzle.activity;

import android.view.View;

public final class ClickOffset5ListenerB implements View.OnClickListener {
    public ClickOffset5ListenerB(LevelAdapter owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    public final LevelAdapter owner;

    public final int offset;

    @Override
    public final void onClick(View view) {
        owner.onLevelChanged(offset + 5);
    }
}
