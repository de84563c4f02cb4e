package com.cyrenex.animal.game.popnew.level;

/** A bubble level's goal: pop the bubbles or collect the items. */
public enum LevelType {
    POP_BUBBLE, COLLECT_ITEM
}
