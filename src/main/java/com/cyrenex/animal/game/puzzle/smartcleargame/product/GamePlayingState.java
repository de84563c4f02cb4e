/*
 * The states of play: waiting, tile shifts, the tutorial, four dialogs, and going back.
 */
package com.cyrenex.animal.game.puzzle.smartcleargame.product;

public enum GamePlayingState {
  WAITING,

  SHIFT_TILE,

  SHOW_TUTORIAL,

  SHOW_START_DIALOG,

  SHOW_WIN_DIALOG,

  SHOW_LOSS_DIALOG,

  SHOW_SCORE_DIALOG,

  NAVIGATE_BACK

}
