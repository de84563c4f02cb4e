package com.cyrenex.animal.game.popnew.game.animal;

/**
 * Whether the player is pressing or dragging on the game view (aiming); the fox holds still
 * meanwhile.
 */
public final class InputState {
    private static final InputState INSTANCE = new InputState();

    public volatile boolean checkLongPressOrDrag;

    public static InputState getInstance() {
        return INSTANCE;
    }
}
