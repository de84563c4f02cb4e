/*
 * Builds the shell sprites for a board from a flat layout string, one per cell not marked 'e', and
 * puts each on its cell; OverlayGridProcessor later shows and removes them.
 */
package app.grid;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.shelllayout.ShellLayoutType;
import com.facebook.appevents.l_2;

import app.shell.ShellLayoutSprite;
import engine.GameContext;
import tile.BaseBoard;

/** The shell layer (layout g): a shell over each cell not marked 'e'. */
public final class OverlayGrid extends BaseBoard {
    public final ShellLayoutSprite[][] shells;

    public OverlayGrid(GameContext context) {
        super(context);
        shells = new ShellLayoutSprite[rows][columns];
        char[] layout = l_2.r2.g.toCharArray();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                // Cells marked 'e' keep a null entry, which the processors treat as having no
                // shell.
                if (layout[r * columns + c] == 'e') continue;
                ShellLayoutType type = ShellLayoutType.CENTER;
                shells[r][c] = new ShellLayoutSprite(context, type.getTexture(), type);
                shells[r][c].setPosition(r, c);
            }
        }
    }
}
