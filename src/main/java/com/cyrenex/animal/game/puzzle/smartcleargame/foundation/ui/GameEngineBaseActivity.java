package com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import app.ui.overlay.OverlayPopup;

/**
 * The host of the match-3 game's screens: a GameActivity whose dialogs (overlay popups) go on its
 * screen stack.
 */
public class GameEngineBaseActivity extends GameActivity {
    public final void showDialog(OverlayPopup dialog) {
        pushScreen(dialog);
    }
}
