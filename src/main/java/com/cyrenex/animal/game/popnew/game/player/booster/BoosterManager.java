package com.cyrenex.animal.game.popnew.game.player.booster;

/**
 * The bubble game's booster button: a click arms the booster for the next shot, and a second click
 * puts it away again.
 */
public final class BoosterManager {
    public boolean armed;

    public static void handleClick(BoosterManager manager) {
        manager.armed = !manager.armed;
    }
}
