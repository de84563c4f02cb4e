/*
 * Runs the player's side of a tile board by turning a touch press and release into a swap between
 * neighbouring tiles, animating it and then deciding what follows. When the swap animation ends,
 * the first combo rule that accepts the pair sets a timer whose completion posts PLAYER_SWAP.
 * Without an accepting rule, helper checks on the grid either mark both tiles matched and post
 * PLAYER_SWAP, or animate the tiles back. The inputEnabled flag gates every touch; it is cleared
 * while a swap runs and set again by game events or by a rejected swap.
 */
package app.game.board;

import android.util.Log;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import combo.ComboRule;
import engine.GameContext;
import game.entity.AbstractEntity;
import events.GameEvent;
import events.GameEventListener;
import app.board.TileGrid;
import fx.particle.ParticleSystemGroup;
import tile.Tile;
import game.timer2.TimedSequence;
import touch.TouchCallback;

public final class BoardScene extends AbstractEntity implements TouchCallback, GameEventListener, TileSwapAnimator.SwapListener, TimedSequence.StepListener {
    private static final int TOUCH_DOWN_EVENT = 0;
    private static final int TOUCH_UP_EVENT = 1;
    /**
     * Board geometry uses a fixed 2760 by 2560 coordinate space with square 300-unit tiles, and
     * touch coordinates are compared directly against it.
     */
    private static final int TILE_SIZE = 300;
    private static final int SCREEN_WIDTH = 2760;
    private static final int SCREEN_HEIGHT = 2560;
    /**
     * Indexed tiles[row][column] and shared by reference with the TileGrid passed in, so changes
     * here are seen through that grid too.
     */
    public final Tile[][] tiles;
    public final int rows; // row of board
    public final int cols; // column of board

    public final int offsetY;
    public final int offsetX;

    /**
     * Tile pressed on touch-down and kept until the next touch-up tries to pair it with a
     * neighbour.
     */
    public Tile selectedTile;
    public Tile targetTile;

    /**
     * Starts false, so touches are ignored until an event such as START_GAME enables them.
     */
    public boolean inputEnabled = false;

    public final TileSwapAnimator swapAnimator;
    /**
     * Animates a rejected swap back; it gets no listener, so its end triggers nothing further.
     */
    public final TileSwapAnimator swapBackAnimator;

    /**
     * Its systems list is read in onSwapped as the ordered list of combo rules to try.
     */
    public final ParticleSystemGroup comboChecker;
    /**
     * Timer whose completion posts PLAYER_SWAP after a combo's delay; it is created with duration
     * 0 and given a real duration per combo.
     */
    public final TimedSequence comboEffect;

    public BoardScene(GameContext gameContext, TileGrid tileGrid) {
        super(gameContext);
        tiles = (Tile[][]) tileGrid.tiles;
        rows = tileGrid.rows;
        cols = tileGrid.columns;

        // Centres the board: with 8 columns (2760 - 2400) / 2 = 180, so the board spans x 180 to
        // 2580; with 8 rows (2560 - 2400) / 2 = 80.
        offsetX = (SCREEN_WIDTH - cols * TILE_SIZE) / 2;
        offsetY = (SCREEN_HEIGHT - rows * TILE_SIZE) / 2;

        swapAnimator = new TileSwapAnimator(gameContext);
        swapAnimator.listener = this;

        swapBackAnimator = new TileSwapAnimator(gameContext);

        comboChecker = new ParticleSystemGroup(gameContext);
        comboEffect = new TimedSequence(gameContext, this, 0L);
    }

    /**
     * Called by swapAnimator when the player's swap animation ends; input stays disabled on every
     * path except the rejected swap.
     */
    @Override
    public final void onSwapped(Tile first, Tile second) {
        // first rule that accepts this swap decides the combo delay
        ComboRule matchedRule = null;
        int ruleCount = comboChecker.systems.size();
        for (int i = 0; i < ruleCount; i++) {
            ComboRule rule = (ComboRule) comboChecker.systems.get(i);
            if (rule.tryCombo(tiles, first, second, rows, cols)) {
                matchedRule = rule;
                break;
            }
        }

        // The duration is set before reset so the restarted timer uses this rule's delay, and
        // PLAYER_SWAP waits for onComplete.
        if (matchedRule != null) {
            comboEffect.duration = matchedRule.getDelay();
            comboEffect.reset();
            return;
        }

        l_2.j(tiles, rows, cols);

        // A true result keeps the swap: both tiles are flagged matched and PLAYER_SWAP is posted
        // at once, with input still disabled.
        if (l_2.m(tiles, rows, cols)) {

            first.matched = true;
            second.matched = true;

            postEvent(GamePlayerEvent.PLAYER_SWAP);
        } else {
            // The same l_2.w call made on touch-up is repeated on this pair before the tiles
            // animate back; input is re-enabled without waiting for that animation.
            l_2.w(tiles, first, second);
            swapBackAnimator.startSwap(first, second);
            inputEnabled = true;
        }
    }

    @Override
    public final void onGameEvent(GameEvent event) {
        final GamePlayerEvent gpe = (GamePlayerEvent) event;
        switch (gpe) {
            case GAME_WIN:
            case GAME_OVER: {
                detach();
            }
            break;
            case START_GAME:
            case STOP_COMBO:
            case REMOVE_BOOSTER:
            case ADD_EXTRA_MOVES: {
                inputEnabled = true;
            }
            break;
            case ADD_BOOSTER: {
                inputEnabled = false;
            }
            break;
        }
    }

    @Override
    public final void onPointerEvent(int type, float x, float y) {

        if (!inputEnabled) {
            return;
        }

        try {
            switch (type) {

                case TOUCH_DOWN_EVENT: {
                    Log.d("onTouchEvent", "type = " + type + "   touchX = " + x + "   touchY = " + y);

                    // Rejects presses outside the board rectangle so the indices below stay in
                    // range; with offsetX 180, a press at x 2580 is dropped instead of mapping to
                    // column 8.
                    if (x < offsetX || y < offsetY || x >= SCREEN_WIDTH - offsetX || y >= SCREEN_HEIGHT - offsetY)
                        return;

                    // Example on an 8 by 8 board: a press at (500, 400) gives tileY (400 - 80) /
                    // 300 = 1 and tileX (500 - 180) / 300 = 1, selecting tiles[1][1].
                    int tileY = (int) ((y - offsetY) / TILE_SIZE);
                    int tileX = (int) ((x - offsetX) / TILE_SIZE);

                    selectedTile = tiles[tileY][tileX];
                    selectedTile.select();
                }
                break;

                case TOUCH_UP_EVENT: {
                    // A release with no prior in-board press has nothing to swap.
                    if (selectedTile == null) {
                        return;
                    }

                    selectedTile.deselect();

                    int tileY = selectedTile.row;
                    int tileX = selectedTile.column;

                    // The release point is compared with the pressed tile's bounds, horizontal
                    // tests first, so a diagonal drag counts as left or right. A release inside
                    // the tile picks no neighbour, and edge tiles get no target beyond the board
                    // edge.
                    if (x < selectedTile.x) {
                        if (tileX > 0) {
                            targetTile = tiles[tileY][tileX - 1];
                        }
                    } else if (x > selectedTile.x + selectedTile.width) {
                        if (tileX < cols - 1) {
                            targetTile = tiles[tileY][tileX + 1];
                        }
                    } else if (y < selectedTile.y) {
                        if (tileY > 0) {
                            targetTile = tiles[tileY - 1][tileX];
                        }
                    } else if (y > selectedTile.getBottom()) {
                        if (tileY < rows - 1) {
                            targetTile = tiles[tileY + 1][tileX];
                        }
                    }

                    // Both tiles must allow swapping, and input stays off until onSwapped or a
                    // game event enables it again.
                    if (targetTile != null && targetTile.isSwappable() && selectedTile.isSwappable()) {
                        l_2.w(tiles, selectedTile, targetTile);
                        swapAnimator.startSwap(selectedTile, targetTile);
                        inputEnabled = false;
                    }

                    // Cleared even when no swap started, so the next touch-up cannot reuse a stale
                    // target.
                    selectedTile = null;
                    targetTile = null;
                }
                break;
            }
        } catch (Exception e) {
            // failed touches are ignored
        }
    }

    @Override
    public final void onComplete(TimedSequence object) {
        postEvent(GamePlayerEvent.PLAYER_SWAP);
    }

}
