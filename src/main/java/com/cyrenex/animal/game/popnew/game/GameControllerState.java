package com.cyrenex.animal.game.popnew.game;

/** The phases of a pop level, as GameController steps through them. */
public enum GameControllerState {
    SHIFT_BUBBLE, START_INTRO, WAITING, PLAYER_WIN, PLAYER_LOSS, BONUS_TIME
}
