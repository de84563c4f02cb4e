/*
 * Booster panel whose two modes differ only in the bounds used when it is activated; construction
 * builds the same animator, cell layer and scene in both. activate starts the animator, spawns one
 * cell per character of the shared cells string and resets the scene bounds.
 */
package app.boosters;

import game.board.Tile;
import game.board.GridLayer;
import game.board.GameScene;
import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;
import engine.GameContext;

public final class WaveBoosterPanel implements BoosterAction {
    public final Tile animator;
    public final GridLayer label;
    public final GameScene layout;

    public final int mode;

    public WaveBoosterPanel(GameContext context, int mode) {
        super();
        this.mode = mode;

        // Both branches build the same objects, so mode has no effect until activate.
        switch (mode) {
            case 0:
                animator = new Tile(context, androidx.media.a_2.w);
                label = new GridLayer(context);
                layout = new GameScene(context, l_2.N1);
                break;
            case 1:
            default:
                animator = new Tile(context, androidx.media.a_2.w);
                label = new GridLayer(context);
                layout = new GameScene(context, l_2.N1);
        }
    }

    @Override
    public void activate(GameEngineBaseActivity activity) {
        switch (mode) {
            case 0:
                animator.start();
                label.spawnCells(l_2.r2.cells.toCharArray());
                layout.resetBounds(1200, 1200, 1000, 1300);
                break;
            case 1:
            default:
                animator.start();
                label.spawnCells(l_2.r2.cells.toCharArray());
                // Mode 1 and every value other than 0 use these bounds; mode 0 uses 1200, 1200,
                // 1000, 1300.
                layout.resetBounds(1200, 1200, 1300, 1600);
        }
    }
}
