package com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui;

import app.ui.overlay.OverlayPopup;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

/**
 * The host of the match-3 board: a game shell whose popups stack over the board.
 */
public class GameEngineBaseActivity extends GameActivity {
    /** Shows {@code dialog} over the board, on top of any popup already showing. */
    public final void showDialog(OverlayPopup dialog) {
        pushScreen(dialog);
    }
}
