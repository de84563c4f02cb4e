package anim;

import com.cyrenex.animal.game.num2048.view.BlockView;

/**
 * One tile's slide in a 2048 move: its view and its cell index (row * columnCount + col) before
 * and after the move.
 */
public final class MoveRecord {
    public final BlockView view;
    public final int fromIndex;
    public final int toIndex;

    public MoveRecord(BlockView view, int fromIndex, int toIndex) {
        this.view = view;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }
}
