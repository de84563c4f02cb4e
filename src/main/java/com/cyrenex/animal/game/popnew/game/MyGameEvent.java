package com.cyrenex.animal.game.popnew.game;

import event.GameEvent;

/** The events the pop game's parts post to each other through the loop. */
public enum MyGameEvent implements GameEvent {
    BUBBLE_SHOT, BUBBLE_HIT, BUBBLE_POP, BUBBLE_CONSUMED, BOOSTER_SHOT, BOOSTER_CONSUMED, COLLECT_ITEM,
    EMIT_CONFETTI, GAME_WIN, GAME_OVER, SHOW_WIN_DIALOG, SWITCH_BUBBLE, LOAD_AD, ADD_EXTRA_MOVE
}
