package com.cyrenex.animal.game.popnew.game.bubble;

import com.puzzle.lucky.match.R;

/**
 * What a bubble is: BLANK is an empty cell; the five colours match in groups; NUT holds an item
 * that a collect level counts once it pops or falls; the last three are the boosters' shots.
 * levels.xml writes each by its letter.
 */
public enum BubbleColor {
    BLANK('.', 0),
    RED('R', R.mipmap.bubble_red),
    YELLOW('Y', R.mipmap.bubble_yellow),
    GREEN('G', R.mipmap.bubble_green),
    BLUE('B', R.mipmap.bubble_blue),
    PURPLE('P', R.mipmap.bubble_purple),
    NUT('N', R.mipmap.bubble_nut),
    COLOR_BUBBLE('C', R.mipmap.bubble_color),
    FIRE_BUBBLE('F', R.mipmap.bubble_fire),
    BOMB_BUBBLE('X', R.mipmap.bubble_bomb);

    public final char letter;
    private final int drawableId;

    BubbleColor(char letter, int drawableId) {
        this.letter = letter;
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    /** The sparks a bonus bubble of this colour bursts into: small bubbles of its colour. */
    public int getFireworkDrawableId() {
        return drawableId;
    }

    public int getBonusScoreDrawableId() {
        return R.mipmap.bonus_score;
    }

    /** One of the five colours that group and pop. */
    public boolean isColor() {
        return ordinal() >= RED.ordinal() && ordinal() <= PURPLE.ordinal();
    }

    /** The bubble a letter of levels.xml stands for; any other character is an empty cell. */
    public static BubbleColor of(char letter) {
        for (BubbleColor color : values()) {
            if (color.letter == letter) return color;
        }
        return BLANK;
    }
}
