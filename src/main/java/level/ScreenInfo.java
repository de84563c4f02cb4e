package level;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.level.TargetTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.level.TutorialTypeEnum;

import java.util.ArrayList;

/**
 * The match-3 level being played: its number, board size, moves left (q), score (s) and stars won,
 * and its targets, each type with the count still to collect (the two lists line up index by
 * index). The layouts hold one character a cell, row by row: the tiles (c), and the honey (f),
 * lock (d), entry arrow (e), ice and shell (g) layers, each null when the level has none, the
 * unnamed i layer (no level has it), and the cells its tutorial lights.
 */
public final class ScreenInfo {
    public final int n;
    public int rows;
    public int cols;
    public int q;
    public int s;
    public int stars;
    public final ArrayList<TargetTypeEnum> targetTypes = new ArrayList<>();
    public final ArrayList<Integer> remainingCounts = new ArrayList<>();
    public String c;
    public String f;
    public String d;
    public String e;
    public String iceLayout;
    public String g;
    public String i;
    public String cells;
    public TutorialTypeEnum tutorial = TutorialTypeEnum.NONE;

    public ScreenInfo(int level) {
        this.n = level;
    }
}
