/*
 * Lists the game's named sound events as constants of the SoundEvent interface, in blank-line
 * groups.
 */
package com.cyrenex.animal.game.popnew.sound;

import audio.SoundEvent;

public enum MySoundEvent implements SoundEvent {

    /**
     * Declaration order fixes each ordinal, so inserting, removing or reordering constants shifts
     * ordinal() for every later constant. Similar names such as GAME_WIN and PLAYER_WIN are still
     * distinct constants.
     */
    BUBBLE_POP,
    BUBBLE_HIT,
    BUBBLE_SHOOT,
    BUBBLE_SWITCH,
    COLLECT_ITEM,
    WOOD_EXPLODE,
    ADD_BOOSTER,
    FIRE_BUBBLE_SHOOT,
    BOMB_EXPLODE,

    START_GAME,
    COMBO,
    PLAYER_WIN,
    PLAYER_LOSS,
    GAME_COMPLETE,
    CALCULATE_SCORE,
    ADD_STAR,

    SWEEP_IN,
    SWEEP_OUT,

    BUTTON_CLICK,
    WHEEL_SPIN,
    ID_SOUND_CHOOSE,
    ID_SOUND_DISAPEAR,
    ID_SOUND_WIN,
    ID_SOUND_LOSE,
    ID_SOUND_REFRESH,
    ID_SOUND_TIP,
    ID_SOUND_ERROR,

    DIALOG_SLIDE,
    GAME_START,
    GAME_WIN,
    GAME_OVER,
    ADD_SCORE,
    ADD_COMBO,
    ADD_BONUS,
    COLLECT_STARFISH,
    COLLECT_SHELL,
    TILE_COMBO_01,
    TILE_COMBO_02,
    TILE_COMBO_03,
    TILE_COMBO_04,
    TILE_SWAP,
    TILE_SLIDE,
    TILE_SHUFFLE,
    TILE_BOUNCE,
    TILE_UPGRADE,

    ICE_CREAM_UPGRADE,
    ICE_CREAM_TRANSFORM,
    ICE_CREAM_COMBINE,
    ICE_CREAM_EXPLODE,
    STRIPED_EXPLODE,
    EXPLOSIVE_EXPLODE,
    EXPLOSIVE_STRIPED_COMBINE,
    COOKIE_EXPLODE,
    CAKE_EXPLODE,
    PIE_EXPLODE,
    PIE_PAN_EXPLODE,
    CANDY_EXPLODE,
    CANDY_WRAPPER_EXPLODE,
    ICE_EXPLODE,
    LOCK_EXPLODE,
    HONEY_EXPLODE,
    SAND_EXPLODE,
}
