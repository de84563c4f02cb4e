package com.cyrenex.animal.game.puzzle.smartcleargame.product;

import events.GameEvent;

/**
 * What happens in a match-3 level, posted on the engine's bus: the player's moves and boosters,
 * scoring and collecting, combos and bonuses, the HUD's pulse and shake, and the level's start
 * and end.
 */
public enum GamePlayerEvent implements GameEvent {
    PLAYER_SWAP,
    PLAYER_USE_BOOSTER,
    PLAYER_SCORE,
    PLAYER_COLLECT,
    PLAYER_OUT_OF_MOVE,
    PULSE_GAME,
    SHAKE_GAME,
    GAME_WIN,
    GAME_OVER,
    START_GAME,
    STOP_COMBO,
    ADD_COMBO,
    ADD_BONUS,
    ADD_BOOSTER,
    REMOVE_BOOSTER,
    ADD_EXTRA_MOVES,
    BONUS_TIME_END,
    BONUS_TIME_SKIP
}
