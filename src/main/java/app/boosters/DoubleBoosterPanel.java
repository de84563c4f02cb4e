/*
 * Booster panel with two ways to build it. The context constructor makes a tile animator, a cell
 * layer and a scene. activate then starts the animator, fills the layer from the shared cells
 * string and sets bounds that depend on the mode. The no-arg constructor fills the same fields
 * with colliders and lists instead, which is why they are typed Object and cast in activate.
 */
package app.boosters;

import game.board.Tile;
import game.board.GridLayer;
import game.board.GameScene;
import app.collision.QuadTreeCollider;
import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;
import engine.GameContext;
import java.util.ArrayList;
import java.util.List;

public final class DoubleBoosterPanel implements BoosterAction {
    /**
     * Typed Object so both constructors can assign to it. animator holds a Tile or a
     * QuadTreeCollider, label a GridLayer or a list, and layout a GameScene or a list.
     */
    public final Object animator;
    public final Object label;
    public final Object layout;

    public final int mode;

    public DoubleBoosterPanel(GameContext context, int mode) {
        super();
        this.mode = mode;

        // Both branches build the same objects; mode matters only in activate.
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
        // Only instances from the context constructor suit this method. The no-arg one sets mode
        // 2, which reaches the default branch, whose casts need a Tile, GridLayer and
        // GameScene.
        switch (mode) {
            case 0:
                ((Tile) animator).start();
                ((GridLayer) label).spawnCells(l_2.r2.cells.toCharArray());
                ((GameScene) layout).resetBounds(600, 900, 1300, 1300);
                break;
            case 1:
            default:
                ((Tile) animator).start();
                ((GridLayer) label).spawnCells(l_2.r2.cells.toCharArray());
                ((GameScene) layout).resetBounds(750, 750, 1000, 700);
        }
    }

    /**
     * Sets mode 2 and builds collider-based contents, each collider being given this panel.
     */
    public DoubleBoosterPanel() {
        mode = 2;
        label = new ArrayList<>();
        layout = new ArrayList<>();
        animator = new QuadTreeCollider(this);
        // Fills label with 12 colliders, while layout stays an empty list.
        for (int i = 0; i < 12; i++) {
            ((List) label).add(new QuadTreeCollider(this));
        }
    }
}
