/*
 * Level list adapter for the map screen. Tapping a level at or below MapScreen.unlockedLevels asks
 * the map to open that level's popup and plays a click sound; higher levels ignore taps.
 */
package screens;

import android.content.Context;
import android.util.Log;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import java.util.List;


public final class LevelAdapter extends level.LevelAdapter {

    public final MapScreen owner;


    public LevelAdapter(final MapScreen owner, final Context context, final List<Integer> items, final List<Integer> starsUp) {
        super(context, items, starsUp);
        this.owner = owner;
    }

    @Override
    public final void onLevelClick(Integer level) {
        Log.d("KKKKKKSDSSD", "sdsdfdsfsdfsdf= " + level);
        // With unlockedLevels 4, level 4 opens and level 5 does nothing. The sound still plays
        // when openLevel refuses because another popup is open.
        if (level <= MapScreen.unlockedLevels) {
            MapScreen.openLevel(owner, level);
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
        }
    }
}
