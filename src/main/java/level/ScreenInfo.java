package level;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.level.TargetTypeEnum;

import java.util.ArrayList;

/**
 * The match-3 level being played: its number, moves left (q), score (s) and stars won, and its
 * targets, each type with the count still to collect (the two lists line up index by index).
 */
public final class ScreenInfo {
    public final int n;
    public int q;
    public int s;
    public int stars;
    public final ArrayList<TargetTypeEnum> targetTypes = new ArrayList<>();
    public final ArrayList<Integer> remainingCounts = new ArrayList<>();

    public ScreenInfo(int level) {
        this.n = level;
    }
}
