package com.cyrenex.animal.game.popnew.level;

import com.puzzle.lucky.match.R;

/** A bubble level's goal: pop the bubbles or collect the items. */
public enum LevelType {
    POP_BUBBLE(R.mipmap.target_pop_bubble, R.mipmap.fox_logo, R.string.txt_target_pop),
    COLLECT_ITEM(R.mipmap.target_collect_item, R.mipmap.fox_logo, R.string.txt_target_collect);

    private final int targetDrawableId;
    private final int animalDrawableId;
    private final int targetStringId;

    LevelType(int targetDrawableId, int animalDrawableId, int targetStringId) {
        this.targetDrawableId = targetDrawableId;
        this.animalDrawableId = animalDrawableId;
        this.targetStringId = targetStringId;
    }

    /** The goal in words, on the level's start card. */
    public int getTargetStringId() {
        return targetStringId;
    }

    /** The goal's icon beside the goal count. */
    public int getTargetDrawableId() {
        return targetDrawableId;
    }

    /** The mascot shown on this level's dialogs. */
    public int getAnimalDrawableId() {
        return animalDrawableId;
    }
}
