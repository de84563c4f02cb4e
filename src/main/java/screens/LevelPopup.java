/*
 * Level dialog opened from the map. It hands levelIndex to the base dialog and keeps the owning
 * map screen and the level number as fields.
 */
package screens;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import popup.LevelDialog;

public final class LevelPopup extends LevelDialog {

    public final MapScreen owner;
    public final int level;

    public LevelPopup(final MapScreen owner, final GameActivity activity, final int levelIndex, final int level) {
        super(activity, levelIndex);
        this.owner = owner;
        this.level = level;
    }
}
