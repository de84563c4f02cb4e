/*
 * Maps each combo rating to the image resource of its text; the default branch is never reached by
 * the three current constants.
 */
package com.cyrenex.animal.game.popnew.game.counter.combo;

import com.puzzle.lucky.match.R;

public enum Combo {
    WOW,
    GOOD,
    WONDERFUL;

    public int getDrawableId() {
        switch (this) {
            case WOW:
                return R.mipmap.text_wow;
            case GOOD:
                return R.mipmap.text_good;
            case WONDERFUL:
                return R.mipmap.text_wonderful;
            default:
                return 0;
        }
    }
}
