package level;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.level.TargetTypeEnum;

import java.util.ArrayList;

/**
 * The match-3 level being played: its number and its targets, each type with the count still
 * to collect (the two lists line up index by index).
 */
public final class ScreenInfo {
    public final int n;
    public final ArrayList<TargetTypeEnum> targetTypes = new ArrayList<>();
    public final ArrayList<Integer> remainingCounts = new ArrayList<>();

    public ScreenInfo(int level) {
        this.n = level;
    }
}
