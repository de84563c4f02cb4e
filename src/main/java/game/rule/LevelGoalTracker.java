/*
 * Tracks a level's goals by sharing the target-type and remaining-count lists read from l_2.r2 and
 * building one TileFilter per target at the same index. decrementTarget lowers one goal's count
 * and sets changed, which this class never resets.
 */
package game.rule;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.level.TargetTypeEnum;
import level.ScreenInfo;

import java.util.ArrayList;

public final class LevelGoalTracker
{

    public final ArrayList<TileFilter> goalFilters;
    public final ArrayList<TargetTypeEnum> targetTypes;
    public final ArrayList<Integer> remainingCounts;
    public boolean changed = false;

    public LevelGoalTracker()
    {
        this.goalFilters = new ArrayList<TileFilter>();
        ScreenInfo gamedata = l_2.r2;
        // These fields refer to the ScreenInfo's own list objects, so decrements here show there
        // too.
        this.targetTypes = gamedata.targetTypes;
        this.remainingCounts = gamedata.remainingCounts;
        for (int i = 0; i < targetTypes.size(); i++)
        {
            TargetTypeEnum type = targetTypes.get(i);
            TileFilter filter;
            switch (type)
            {
                case STRAWBERRY:
                    filter = new StrawberryTileFilter();
                    break;

                case CHERRY:
                    filter = new CherryTileFilter();
                    break;

                case LEMON:
                    filter = new LemonTileFilter();
                    break;

                case CANDY:
                    filter = new CandyTileFilter();
                    break;

                case CAKE:
                    filter = new CakeTileFilter();
                    break;

                case PIE:
                    filter = new PieTileFilter();
                    break;

                case COOKIE:
                    filter = new CookieTileFilter();
                    break;
                // Unlisted target types get a null filter, keeping goalFilters index-aligned with
                // targetTypes.
                default:
                    filter = null;
            }
            goalFilters.add(filter);
        }
    }

    public final void decrementTarget(TargetTypeEnum type)
    {
        // The type must be present, since indexOf gives -1 otherwise and get(-1) throws; with
        // duplicates only the first entry changes. Counts stop at zero: [3, 0] becomes [2, 0] for
        // the first type, while the second stays 0 without setting changed.
        int index = targetTypes.indexOf(type);
        int count = remainingCounts.get(index);
        if (count > 0)
        {
            remainingCounts.set(index, count - 1);
            changed = true;
        }
    }
}
