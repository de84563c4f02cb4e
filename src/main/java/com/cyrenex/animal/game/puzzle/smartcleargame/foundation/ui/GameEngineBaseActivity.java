package com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import app.ui.overlay.OverlayPopup;

import flags.AdFlags;

/**
 * The host of the match-3 game's screens: a GameActivity whose dialogs (overlay popups) go on its
 * screen stack.
 */
public class GameEngineBaseActivity extends GameActivity {
    /** The level on this screen, as the failed dialog's retry restarts it. */
    public final Level board = new Level();

    /** The same level, as the pass dialog's next moves on from it. */
    public final Level levelController = board;

    public final void showDialog(OverlayPopup dialog) {
        pushScreen(dialog);
    }

    public final class Level {
        /** Plays the level again from its start: the screen loads the current level afresh. */
        public void restart() {
            recreate();
        }

        /** Back to the map, which opens the next level not yet cleared (see AdFlags). */
        public void startNextLevel() {
            AdFlags.isOpenGame = true;
            finish();
        }
    }
}
