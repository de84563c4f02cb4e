package com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import com.facebook.appevents.l_2;

import java.util.ArrayList;

import app.board.TileGrid;
import app.game.fruit.StarfishTile;
import app.layer.LayerProcessor;
import app.location.FilterChainCall;
import controller.GameController;
import engine.GameContext;
import game.entity.AbstractEntity;
import game.rule.LevelGoalTracker;
import game.rule.TileFilter;
import tile.Tile;

/**
 * The moves of a level. After each player action it runs until the board rests: lines of three
 * or more clear (the match rules first turn some into specials, and specials in them go off),
 * the cleared tiles count towards the targets and hit the layers under them, the tiles above fall
 * and new ones drop in from the top; while that makes new lines, it goes again (a combo). At rest
 * the level is won when every target is met, or out of moves when none are left.
 */
public class RegularMomentAlgorithm extends AbstractEntity implements GameController {
    public final Tile[][] tiles;
    public final int rows;
    public final int columns;
    public final FilterChainCall layers;
    public final FilterChainCall rules;
    public final LevelGoalTracker goals;
    /** Set while the cleared cells refill; a new step comes once every tile has landed. */
    public boolean falling;
    /** The first step after a player action: its lines may be marked already. */
    public boolean firstStep;

    public RegularMomentAlgorithm(GameContext context, TileGrid grid, FilterChainCall layers, LevelGoalTracker goals) {
        super(context);
        this.tiles = (Tile[][]) grid.tiles;
        this.rows = grid.rows;
        this.columns = grid.columns;
        this.layers = layers;
        this.rules = new FilterChainCall(context, 2);
        this.goals = goals;
    }

    @Override
    public void prepareBoard() {
        for (Tile[] row : tiles) {
            for (Tile tile : row) tile.startIdleFall();
        }
        for (Object layer : layers.processors) ((LayerProcessor) layer).prepare(tiles);
    }

    @Override
    public void onPlayerAction() {
        falling = false;
        firstStep = true;
        show();
    }

    @Override
    public void onGameWin() {
        hide();
    }

    @Override
    public void onUpdate(long dt) {
        if (falling) {
            boolean moving = false;
            for (Tile[] row : tiles) {
                for (Tile tile : row) {
                    tile.updatePosition(dt);
                    moving |= tile.isMoving();
                }
            }
            if (moving) return;
            falling = false;
            collectStarfish();
            l_2.j(tiles, rows, columns);
            if (!l_2.m(tiles, rows, columns)) {
                onRest();
                return;
            }
            postEvent(GamePlayerEvent.ADD_COMBO);
        }
        clearLines();
        refill();
        firstStep = false;
        falling = true;
    }

    /** A starfish that reaches the bottom of its column is collected and its cell refills. */
    public final void collectStarfish() {
        for (int c = 0; c < columns; c++) {
            for (int r = rows - 1; r >= 0; r--) {
                Tile tile = tiles[r][c];
                if (!falls(tile)) continue;
                if (tile instanceof StarfishTile && ((StarfishTile) tile).starfishPending) {
                    tile.playMatchEffects();
                    tile.state = TileStateEnum.MATCH;
                }
                break;
            }
        }
    }

    /** Clears every tile marked MATCH, after the rules and the specials have had their turn. */
    public final void clearLines() {
        boolean swapped = false;
        ArrayList<Tile> wasMatch = new ArrayList<>();
        for (Tile[] row : tiles) {
            for (Tile tile : row) {
                swapped |= tile.matched;
                // A special the swap makes lands on the swapped tile's cell.
                tile.preferLast = tile.matched;
                if (firstStep && tile.state == TileStateEnum.MATCH) wasMatch.add(tile);
            }
        }
        l_2.j(tiles, rows, columns);
        // Tiles marked before the first step were set off by a combo or a booster, or are lines of
        // the player's swap; only the latter still go off here. A later step's tiles were marked by
        // its own match test: they are all lines.
        ArrayList<Tile> lines = new ArrayList<>();
        ArrayList<SpecialTypeEnum> before = new ArrayList<>();
        for (Tile[] row : tiles) {
            for (Tile tile : row) {
                if (tile.state == TileStateEnum.MATCH && (swapped || !wasMatch.contains(tile))) {
                    lines.add(tile);
                    before.add(tile.specialType);
                }
            }
        }
        rules.applyAll(tiles, rows, columns);
        for (int i = 0; i < lines.size(); i++) {
            Tile tile = lines.get(i);
            if (tile.specialType.hasPower() && tile.specialType != before.get(i)) {
                // A special made by this line stays on the board.
                tile.state = TileStateEnum.IDLE;
            } else {
                tile.triggerNeighbors();
            }
        }
        for (Tile[] row : tiles) {
            for (Tile tile : row) {
                if (tile.state != TileStateEnum.MATCH) continue;
                countTargets(tile);
                tile.playMatchEffects();
                if (tile.state != TileStateEnum.MATCH) continue;
                boolean kept = false;
                for (Object layer : layers.processors) kept |= ((LayerProcessor) layer).onClear(tile);
                if (kept) {
                    tile.state = TileStateEnum.IDLE;
                } else {
                    if (tile.selected) tile.deselect();
                    tile.clearFruit();
                }
            }
        }
        for (Tile[] row : tiles) {
            for (Tile tile : row) tile.matched = false;
        }
        if (goals != null && goals.changed) {
            goals.changed = false;
            postEvent(GamePlayerEvent.PLAYER_COLLECT);
        }
    }

    public final void countTargets(Tile tile) {
        if (goals == null) return;
        for (int i = 0; i < goals.goalFilters.size(); i++) {
            TileFilter filter = goals.goalFilters.get(i);
            if (filter != null && filter.matches(tile)) goals.decrementTarget(goals.targetTypes.get(i));
        }
    }

    /** Whether the tile drops into a cleared cell below it; the others stay where they are. */
    public static boolean falls(Tile tile) {
        return tile.isActive() && tile.movable && tile.state == TileStateEnum.IDLE;
    }

    /**
     * In each column the cleared tiles go to the top and the falling ones close up below them,
     * passing the tiles that stay; the cleared tiles come back with a new fruit, dropping in from
     * above the board.
     */
    public final void refill() {
        for (int c = 0; c < columns; c++) {
            ArrayList<Integer> slots = new ArrayList<>();
            ArrayList<Tile> cleared = new ArrayList<>();
            ArrayList<Tile> falling = new ArrayList<>();
            for (int r = 0; r < rows; r++) {
                Tile tile = tiles[r][c];
                if (tile.state == TileStateEnum.MATCH) {
                    cleared.add(tile);
                } else if (falls(tile)) {
                    falling.add(tile);
                } else {
                    continue;
                }
                slots.add(r);
            }
            ArrayList<Tile> order = new ArrayList<>(cleared);
            order.addAll(falling);
            for (int k = 0; k < order.size(); k++) {
                Tile tile = order.get(k);
                tile.row = slots.get(k);
                tile.column = c;
                tiles[tile.row][c] = tile;
            }
            for (int k = 0; k < cleared.size(); k++) {
                Tile tile = cleared.get(k);
                tile.resetTile();
                tile.x = c * tile.cellWidth + tile.offsetX;
                tile.y = tile.offsetY - (cleared.size() - k) * tile.cellHeight;
            }
        }
    }

    /** The board rests: play goes on, unless the level is won or out of moves. */
    public void onRest() {
        postEvent(GamePlayerEvent.STOP_COMBO);
        boolean met = true;
        for (int count : l_2.r2.remainingCounts) met &= count == 0;
        if (met) {
            postEvent(GamePlayerEvent.GAME_WIN);
        } else if (l_2.r2.q <= 0) {
            postEvent(GamePlayerEvent.PLAYER_OUT_OF_MOVE);
        }
        hide();
    }
}
