package com.cyrenex.animal.game.popnew.level;

/** The tutorial a bubble level opens with, as levels.xml names it. */
public enum LevelTutorial {
    SHOOT_BUBBLE, BOUNCE_BUBBLE, FIRE_BUBBLE, SWITCH_BUBBLE, COLOR_BUBBLE, LOCKED_BUBBLE, BOMB_BUBBLE,
    OBSTACLE_BUBBLE, COLLECT_ITEMS
}
