package tiles;

import android.content.Context;

import com.cyrenex.animal.game.lianlian.view.BoardView;

import compat.ResourceHolder;

/** Loads a theme's tile images into the board's slots, four at a time. */
public final class ImageMap {
    private ImageMap() {}

    /** Stores each resource's drawable in its slot and hands the context on to the next call. */
    public static Context storeTiles(Context context, int res1, BoardView board, int slot1, int res2, int slot2,
            int res3, int slot3, int res4, int slot4) {
        board.storeTileBitmap(slot1, ResourceHolder.DrawableLoader.getDrawable(context, res1));
        board.storeTileBitmap(slot2, ResourceHolder.DrawableLoader.getDrawable(context, res2));
        board.storeTileBitmap(slot3, ResourceHolder.DrawableLoader.getDrawable(context, res3));
        board.storeTileBitmap(slot4, ResourceHolder.DrawableLoader.getDrawable(context, res4));
        return context;
    }
}
