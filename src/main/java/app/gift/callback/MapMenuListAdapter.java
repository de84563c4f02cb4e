/*
 * A LevelGiftAdapter that also keeps the MapMenuView it serves, so callbacks such as
 * AdShowCallback can reach the menu's context and activity.
 */
package app.gift.callback;

import android.content.Context;

import com.cyrenex.animal.game.lianlian.view.MapMenuView;

import java.util.ArrayList;

import game.lianlian.ui.LevelGiftAdapter;

public final class MapMenuListAdapter extends LevelGiftAdapter {
    public final MapMenuView view;

    public MapMenuListAdapter(MapMenuView view, Context context, ArrayList list) {
        super(context, list);
        this.view = view;
    }
}
