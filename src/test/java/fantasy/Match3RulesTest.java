/*
 * Builds small match-3 boards from layout strings and drives the rule engine directly, with no
 * game screen and no touch input. board() fills a ScreenInfo with the rows, five fixed targets and
 * any overlay layouts held in the fields, makes it the current level, and build() creates a fresh
 * GameContext, TileGrid and RegularMomentAlgorithm over it. Each test then calls clearLines,
 * refill, combo rules or frame updates and checks tile states and the level's remaining target
 * counts. A later board() call replaces every shared field, so one test can check several boards
 * in turn.
 */
package fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEngineView;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.RegularMomentAlgorithm;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.level.TargetTypeEnum;
import com.facebook.appevents.l_2;

import app.board.TileGrid;
import app.game.fruit.CakeEffect;
import app.game.fruit.CandyEffect;
import app.game.fruit.FruitTile;
import app.game.fruit.PieEffect;
import board.GameBoard;
import app.layer.BoardGridProcessor;
import app.layer.MimeMexProcessor;
import app.layer.OverlayGridProcessor;
import app.layer.TileGridProcessor;
import app.location.FilterChainCall;
import app.render.CoordinateMapper;
import combo.ComboRule;
import engine.GameContext;
import fx.particle.ParticleSystemGroup;
import game.rule.LevelGoalTracker;
import level.ScreenInfo;
import tile.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The match-3 rules on boards laid out here: lines, specials, combos, clearing and refilling. */
@RunWith(RobolectricTestRunner.class)
public class Match3RulesTest {
    /**
     * Replaced on every board() or build() call, so each field always refers to the latest board.
     */
    GameContext engine;
    Tile[][] tiles;
    RegularMomentAlgorithm moves;
    TileGrid grid;
    /** The lock, ice, honey and shell layouts of the next board, if any. */
    String locks;
    /**
     * JUnit makes a new instance for each test, so these start null; once set, they apply to every
     * board() call later in the same test.
     */
    String ice;
    String honey;
    String shells;

    /** Five by five, three fruits, no line of three on it. */
    static final String[] NO_LINES = {"hosoh", "sohso", "ohsoh", "hosoh", "sohso"};

    /** A board of the given rows (one layout character a cell), as a level's board is built. */
    void board(String... rows) {
        // The activity is built but never started; it serves as the context for the level setup
        // and the engine view.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        l_2.p(activity, 1);
        ScreenInfo level = new ScreenInfo(1);
        // Size comes from the rows, so at least one row is needed and all rows must be the same
        // length; four rows of four join into sixteen layout characters.
        level.rows = rows.length;
        level.cols = rows[0].length();
        level.c = String.join("", rows);
        level.q = 10;
        level.d = locks;
        level.iceLayout = ice;
        level.f = honey;
        level.g = shells;
        // Target order fixes the indexes the tests read: 0 is lemon with 20 left, then cookie,
        // cake, candy and pie with 1 each. Clearing three lemons leaves 17 at index 0.
        for (TargetTypeEnum target : new TargetTypeEnum[] {TargetTypeEnum.LEMON, TargetTypeEnum.COOKIE, TargetTypeEnum.CAKE, TargetTypeEnum.CANDY, TargetTypeEnum.PIE}) {
            level.targetTypes.add(target);
            level.remainingCounts.add(target == TargetTypeEnum.LEMON ? 20 : 1);
        }
        // Must be set before build(), whose board is that of the current level.
        l_2.r2 = level;
        build(activity);
    }

    /** The board of the current level (l_2.r2), with its moves and its targets. */
    void build(Activity activity) {
        engine = new GameContext();
        engine.mapper = new CoordinateMapper(new GameEngineView(activity), 960, 960, 2760, 2560);
        grid = new TileGrid(engine, 1);
        // The same array the grid holds, cast, so changes the algorithm makes to the grid show
        // here.
        tiles = (Tile[][]) grid.tiles;
        moves = new RegularMomentAlgorithm(engine, grid, new FilterChainCall(engine, 1), new LevelGoalTracker());
        moves.prepareBoard();
    }

    /**
     * Both conditions are needed: a tile that stays on as a new special keeps IDLE state, and one
     * left in MATCH with a fruit has not been emptied.
     */
    boolean cleared(int row, int column) {
        return tiles[row][column].state == TileStateEnum.MATCH && tiles[row][column].fruitType == FruitTypeEnum.NONE;
    }

    @Test
    public void linesOfThreeOrMoreOfOneFruitMatchAndPairsDoNot() {
        board("lllh",
              "hshs",
              "shsh",
              "hsss");
        l_2.j(tiles, 4, 4);
        assertTrue(l_2.m(tiles, 4, 4));
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                // Only the top row's first three cells and the bottom row's last three form lines;
                // the pairs and the lone cells elsewhere must stay unmatched.
                boolean inLine = (r == 0 && c < 3) || (r == 3 && c > 0);
                assertEquals(r + "," + c, inLine, tiles[r][c].state == TileStateEnum.MATCH);
            }
        }
        // The swap in the array trades the two tiles' cells.
        Tile a = tiles[1][0];
        Tile b = tiles[1][1];
        l_2.w(tiles, a, b);
        assertSame(a, tiles[1][1]);
        // The tile's own column field follows its array cell, not just the array.
        assertEquals(1, a.column);
        assertSame(b, tiles[1][0]);
        assertEquals(0, b.column);
    }

    @Test
    public void clearedTilesRefillFromTheTopAndTheOthersFallPastWalls() {
        board("shs",
              "whl",
              "lsh",
              "lhs",
              "lsh");
        Tile strawberry = tiles[0][0];
        Tile wall = tiles[1][0];
        // Column 0 holds a tile, a wall, then three alike at rows 2 to 4; those three clear, so
        // the lemon target drops from 20 to 17.
        moves.clearLines();
        assertTrue(cleared(2, 0) && cleared(3, 0) && cleared(4, 0));
        assertEquals(17, (int) l_2.r2.remainingCounts.get(0));
        moves.refill();
        assertSame(wall, tiles[1][0]);
        // The top tile falls past the wall from row 0 to row 4, the lowest emptied cell, while the
        // wall keeps row 1.
        assertSame(strawberry, tiles[4][0]);
        assertEquals(4, strawberry.row);
        for (int r : new int[] {0, 2, 3}) {
            Tile fresh = tiles[r][0];
            assertEquals(r, fresh.row);
            assertEquals(TileStateEnum.IDLE, fresh.state);
            assertNotEquals(FruitTypeEnum.NONE, fresh.fruitType);
            // New tiles start above their cell and hidden, then fall in.
            assertTrue(fresh.y < fresh.offsetY && !fresh.visible);
        }
        // The tiles then fall into their cells, showing as they come onto the board.
        for (int frame = 0; frame < 200; frame++) {
            // Every position moves before any tile's update in each frame; 200 frames of 16 ms
            // give 3.2 seconds for all falls to end.
            for (Tile[] row : tiles) for (Tile tile : row) tile.updatePosition(16);
            for (Tile[] row : tiles) for (Tile tile : row) tile.onUpdate(16);
        }
        for (Tile[] row : tiles) {
            for (Tile tile : row) {
                assertFalse(tile.isMoving());
                // At rest a tile's y is its row times the 300-unit cell plus the board's offset.
                assertEquals(tile.row * 300 + tile.offsetY, tile.y, 0);
            }
        }
        assertTrue(tiles[0][0].visible);
    }

    @Test
    public void linesOfFourFiveAndCrossesMakeSpecialsThatStay() {
        board("lllls",
              "hshsh",
              "shohs",
              "hoooh",
              "shosh");
        // The player moved the third lemon in: the striped tile takes its cell.
        tiles[0][2].matched = true;
        moves.clearLines();
        assertEquals(SpecialTypeEnum.COLUMN_STRIPED, tiles[0][2].specialType);
        assertEquals(TileStateEnum.IDLE, tiles[0][2].state);
        assertTrue(cleared(0, 0) && cleared(0, 1) && cleared(0, 3));
        // The coconut cross makes an explosive tile where its lines meet.
        assertEquals(SpecialTypeEnum.EXPLOSIVE, tiles[3][2].specialType);
        // The cross clears column 2 at rows 2 and 4 around the meeting cell (3, 2); (3, 0) lies
        // outside it.
        assertTrue(cleared(2, 2) && cleared(4, 2) && cleared(3, 0) == false);

        // One line of five on row 0 gives an ICE_CREAM at its middle cell (0, 2), which holds no
        // fruit.
        board("hhhhh",
              "sosos");
        moves.clearLines();
        assertEquals(SpecialTypeEnum.ICE_CREAM, tiles[0][2].specialType);
        assertEquals(FruitTypeEnum.NONE, tiles[0][2].fruitType);
        assertTrue(cleared(0, 0) && cleared(0, 4));
    }

    @Test
    public void specialsInALineGoOff() {
        board("shsh",
              "lohs",
              "lhoh",
              "lsho");
        // The striped tile is part of the three-long column line at column 0, rows 1 to 3, so it
        // fires and clears all of row 1; (0, 1) is outside that row.
        tiles[1][0].setSpecialType(SpecialTypeEnum.ROW_STRIPED);
        moves.clearLines();
        for (int c = 0; c < 4; c++) assertTrue(cleared(1, c));
        assertFalse(cleared(0, 1));

        board("shsh",
              "hohs",
              "lsoh",
              "lhso",
              "lssh");
        // The explosive at (3, 0) sits in the line at rows 2 to 4; its three by three clips at the
        // left edge to rows 2 to 4, columns 0 and 1, leaving (1, 0) and (2, 2) alone.
        tiles[3][0].setSpecialType(SpecialTypeEnum.EXPLOSIVE);
        moves.clearLines();
        for (int r = 2; r <= 4; r++) for (int c = 0; c <= 1; c++) assertTrue(r + "," + c, cleared(r, c));
        assertFalse(cleared(1, 0) || cleared(2, 2));
    }

    @Test
    public void aSpecialInALineThatACascadeMakesGoesOff() {
        board("hlh",
              "olo",
              "hoh",
              "sss");
        tiles[3][1].setSpecialType(SpecialTypeEnum.COLUMN_STRIPED);
        // The tiles of the step before have landed: the strawberries they lined up clear, and the
        // stripe among them clears its column's two lemons.
        moves.falling = true;
        // One frame with falling set runs the step after landing: column 1's two tiles above the
        // stripe clear, taking the lemon target from 20 to 18.
        moves.onUpdate(16);
        assertEquals(18, (int) l_2.r2.remainingCounts.get(0));
    }

    /** Swaps the two tiles as the player does, then lets the first combo rule that takes them act. */
    boolean combo(Tile first, Tile second) {
        l_2.w(tiles, first, second);
        // A new group is made per call and its rules are tried in order; every system is cast to
        // ComboRule, and the first that accepts the pair ends the loop.
        for (Object rule : new ParticleSystemGroup(engine).systems) {
            if (((ComboRule) rule).tryCombo(tiles, first, second, tiles.length, tiles[0].length)) return true;
        }
        return false;
    }

    @Test
    public void specialsSwappedTogetherCombine() {
        board(NO_LINES);
        tiles[2][1].setSpecialType(SpecialTypeEnum.ROW_STRIPED);
        tiles[2][2].setSpecialType(SpecialTypeEnum.COLUMN_STRIPED);
        // After the swap the first tile stands at (2, 2), so row 2 and column 2 clear while the
        // corner (0, 0) stays.
        assertTrue(combo(tiles[2][1], tiles[2][2]));
        // Both lines through the first tile's new cell clear.
        for (int i = 0; i < 5; i++) assertEquals(TileStateEnum.MATCH, tiles[2][i].state);
        for (int i = 0; i < 5; i++) assertEquals(TileStateEnum.MATCH, tiles[i][2].state);
        assertEquals(TileStateEnum.IDLE, tiles[0][0].state);

        board(NO_LINES);
        Tile iceCream = tiles[0][0];
        iceCream.setSpecialType(SpecialTypeEnum.ICE_CREAM);
        // An ice cream made by a line of five holds no fruit, so one placed by hand is set the
        // same way.
        iceCream.setFruitType(FruitTypeEnum.NONE);
        assertTrue(combo(iceCream, tiles[0][1]));
        // Every coconut on the board goes with the ice cream.
        for (Tile[] row : tiles) {
            for (Tile tile : row) {
                if (tile.fruitType == FruitTypeEnum.COCONUT) assertEquals(TileStateEnum.MATCH, tile.state);
                if (tile.fruitType == FruitTypeEnum.CHERRY) assertEquals(TileStateEnum.IDLE, tile.state);
            }
        }

        board(NO_LINES);
        tiles[0][0].setSpecialType(SpecialTypeEnum.EXPLOSIVE);
        tiles[1][0].setSpecialType(SpecialTypeEnum.EXPLOSIVE);
        // Once swapped, the first explosive stands at (1, 0); the five by five round it clips to
        // rows 0 to 3 and columns 0 to 2, so (4, 0) and (0, 3) stay.
        assertTrue(combo(tiles[0][0], tiles[1][0]));
        // Two explosives clear five by five round the first one's new cell (1, 0).
        for (int r = 0; r <= 3; r++) for (int c = 0; c <= 2; c++) assertEquals(TileStateEnum.MATCH, tiles[r][c].state);
        assertEquals(TileStateEnum.IDLE, tiles[4][0].state);
        assertEquals(TileStateEnum.IDLE, tiles[0][3].state);
        // Two plain tiles match no combo rule, so the helper gives false.
        assertFalse(combo(tiles[4][3], tiles[4][4]));
    }

    @Test
    public void obstaclesBesideALineTakeAHitAndCountTowardsTargets() {
        board("shch",
              "llls",
              "h2do",
              "shsh");
        // Index 1 (cookie) goes from 1 to 0, while the cake at index 2 and candy at index 3 stay
        // at 1 because each only loses a layer.
        moves.clearLines();
        // The cookie breaks at once, the cake and the candy lose a layer each.
        assertTrue(cleared(0, 2));
        assertEquals(0, (int) l_2.r2.remainingCounts.get(1));
        CakeEffect cake = (CakeEffect) tiles[2][1];
        assertEquals(TileStateEnum.IDLE, cake.state);
        assertEquals(1, cake.remaining);
        assertEquals(1, (int) l_2.r2.remainingCounts.get(2));
        CandyEffect candy = (CandyEffect) tiles[2][2];
        assertEquals(TileStateEnum.IDLE, candy.state);
        assertSame(l_2.J0, candy.bitmap);
        assertEquals(1, (int) l_2.r2.remainingCounts.get(3));
    }

    @Test
    public void everyLevelsTargetsCanBeMetFromWhatItsLayoutHolds() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // One activity serves all 100 levels; each is loaded and built with its own targets, not
        // the five board() sets.
        for (int n = 1; n <= 100; n++) {
            l_2.p(activity, n);
            build(activity);
            // Every cell but the walls takes a hit, round after round: each obstacle goes through
            // all its stages and counts as the level counts it; fruits clear and refill.
            for (int round = 0; round < 8; round++) {
                for (Tile[] row : tiles) {
                    // Walls are skipped through their UNREACHABLE state; every other tile is hit
                    // once a round, and the test holds only if eight rounds bring every target to
                    // zero.
                    for (Tile tile : row) if (tile.state != TileStateEnum.UNREACHABLE) tile.activateSpecial();
                }
                moves.clearLines();
                moves.refill();
            }
            for (int i = 0; i < l_2.r2.targetTypes.size(); i++) {
                assertEquals("level " + n + " " + l_2.r2.targetTypes.get(i), 0, (int) l_2.r2.remainingCounts.get(i));
            }
        }
    }

    @Test
    public void aLockOrAShellTakesTheClearOfItsTileIceCracksAndHoneySpreads() {
        // Each layout has twelve characters, one per cell of the three by four board, row after
        // row, and must be set before board() reads it.
        locks = "eXee" + "eeee" + "eeee";
        ice = "nNee" + "eeee" + "eeee";
        shells = "eene" + "eeee" + "eeee";
        honey = "neee" + "eeeN" + "eeee";
        board("lllh",
              "hshs",
              "shsh");
        // The locked tile at (0, 1) cannot be swapped until a clear beside it frees it.
        assertFalse(tiles[0][1].isSwappable());
        TileGridProcessor lockLayer = null;
        MimeMexProcessor iceLayer = null;
        OverlayGridProcessor shellLayer = null;
        BoardGridProcessor honeyLayer = null;
        // The layers are found by type; a missing one stays null and the first use of it below
        // fails.
        for (Object layer : moves.layers.processors) {
            if (layer instanceof TileGridProcessor) lockLayer = (TileGridProcessor) layer;
            if (layer instanceof MimeMexProcessor) iceLayer = (MimeMexProcessor) layer;
            if (layer instanceof OverlayGridProcessor) shellLayer = (OverlayGridProcessor) layer;
            if (layer instanceof BoardGridProcessor) honeyLayer = (BoardGridProcessor) layer;
        }
        assertFalse(honeyLayer.honey.getHoneyTile(0, 0).running);
        assertTrue(honeyLayer.honey.getHoneyTile(1, 3).running);
        moves.clearLines();
        // Of the top row's line only (0, 0) empties; the lock and the shell are removed in place
        // of clearing the other two tiles, which keep their lemons.
        assertTrue(cleared(0, 0));
        for (int c = 1; c <= 2; c++) {
            assertEquals(TileStateEnum.IDLE, tiles[0][c].state);
            assertEquals(FruitTypeEnum.LEMON, tiles[0][c].fruitType);
        }
        assertTrue(tiles[0][1].isSwappable());
        assertNull(lockLayer.locks.tiles[0][1]);
        assertNull(shellLayer.shells.shells[0][2]);
        assertNull(iceLayer.ice.mimeMex[0][0]);
        // The ice at (0, 1) moves on to texture stage 1 rather than going.
        assertEquals(1, iceLayer.ice.mimeMex[0][1].textureIndex);
        // The honey under a cleared tile shows.
        assertTrue(honeyLayer.honey.getHoneyTile(0, 0).running);
    }

    @Test
    public void aPieTakesTheHitsOnItsBlockUntilItBurstsAndFreesItsCells() {
        board("hsls",
              "s00h",
              "h07s",
              "lllh");
        // The pie's block is the two by two at rows 1 and 2, columns 1 and 2, with the line of
        // lemons just below it on row 3.
        PieEffect pie = (PieEffect) tiles[2][2];
        // The lemons under the pie's cell hit it: one of its two stages goes.
        moves.clearLines();
        assertEquals(TileStateEnum.IDLE, pie.state);
        assertEquals(1, pie.remaining);
        assertEquals(1, (int) l_2.r2.remainingCounts.get(4));
        // A hit on another cell of its block goes to the pie: it bursts, counts, and frees the block.
        tiles[1][1].activateSpecial();
        moves.clearLines();
        assertEquals(0, (int) l_2.r2.remainingCounts.get(4));
        moves.refill();
        // After the refill all four block cells hold fruit that can be swapped.
        for (Tile tile : new Tile[] {tiles[1][1], tiles[1][2], tiles[2][1], tiles[2][2]}) {
            assertEquals(TileStateEnum.IDLE, tile.state);
            assertNotEquals(FruitTypeEnum.NONE, tile.fruitType);
            assertTrue(tile.isSwappable());
        }
    }

    @Test
    public void aStarfishThatReachesTheBottomOfItsColumnIsCollected() {
        board("hxs",
              "sxl",
              "lwh");
        // Only the lower of column 1's two tiles, resting on the wall at (2, 1), is collected; the
        // one above it stays IDLE.
        moves.collectStarfish();
        assertEquals(TileStateEnum.MATCH, tiles[1][1].state);
        assertEquals(TileStateEnum.IDLE, tiles[0][1].state);
    }

    @Test
    public void aBoardWithNoMoveLeftReshufflesAndOneWithAMoveWaitsToHint() {
        board("lhs",
              "hsl",
              "slh");
        // The tiles have grown in.
        for (Tile[] row : tiles) for (Tile tile : row) ((FruitTile) tile).slideMotion.running = false;
        GameBoard hints = new GameBoard(engine, grid);
        hints.checkPossibleMoves();
        // With no move on the board no hint is kept; the reshuffle restarts every slide and runs
        // the banner effect.
        assertNull(hints.hintMatches);
        // Every fruit is picked anew, growing in where it stands; the no-moves banner shows.
        for (Tile[] row : tiles) for (Tile tile : row) assertTrue(((FruitTile) tile).slideMotion.running);
        assertTrue(hints.effectPlayer.isRunning());

        board("lhls",
              "hlsh",
              "sooh");
        for (Tile[] row : tiles) for (Tile tile : row) ((FruitTile) tile).slideMotion.running = false;
        hints = new GameBoard(engine, grid);
        hints.checkPossibleMoves();
        // Here a move exists, so the three tiles of its line are kept as the hint, the hint timer
        // starts, and no slide restarts.
        assertEquals(3, hints.hintMatches.size());
        assertTrue(hints.hintTimer.isRunning());
        assertFalse(((FruitTile) tiles[0][0]).slideMotion.running);
    }

    /** Runs the engine for {@code millis}, a frame at a time. */
    void run(long millis) {
        // Frames of 16 ms until t reaches millis, so run(700) steps 44 frames, 704 ms in all.
        for (long t = 0; t < millis; t += 16) engine.update(16);
    }

    @Test
    public void slowerCombosClearWhenTheirTimeIsUp() {
        board(NO_LINES);
        tiles[2][2].setSpecialType(SpecialTypeEnum.EXPLOSIVE);
        tiles[2][3].setSpecialType(SpecialTypeEnum.ROW_STRIPED);
        assertTrue(combo(tiles[2][2], tiles[2][3]));
        // This combo waits: straight after the swap even the far corner is untouched.
        assertEquals(TileStateEnum.IDLE, tiles[0][0].state);
        run(700);
        // Three rows and three columns round the explosive's new cell (2, 3) clear.
        for (int i = 0; i < 5; i++) {
            for (int j = 1; j <= 3; j++) {
                // The explosive now stands at (2, 3): rows 1 to 3 and columns 2 to 4 clear across
                // the whole board, while (0, 0) is in neither band.
                assertEquals(TileStateEnum.MATCH, tiles[j][i].state);
                assertEquals(TileStateEnum.MATCH, tiles[i][j + 1].state);
            }
        }
        assertEquals(TileStateEnum.IDLE, tiles[0][0].state);

        board(NO_LINES);
        for (Tile tile : new Tile[] {tiles[0][0], tiles[0][1]}) {
            tile.setSpecialType(SpecialTypeEnum.ICE_CREAM);
            tile.setFruitType(FruitTypeEnum.NONE);
        }
        assertTrue(combo(tiles[0][0], tiles[0][1]));
        run(1000);
        // At 1000 ms two ice creams have not yet acted; by 2100 ms every tile is in MATCH.
        assertEquals(TileStateEnum.IDLE, tiles[4][4].state);
        run(1100);
        // Two ice creams clear the whole board.
        for (Tile[] row : tiles) for (Tile tile : row) assertEquals(TileStateEnum.MATCH, tile.state);
    }

    @Test
    public void anIceCreamTurnsEveryOtherTileOfTheSwappedSpecialsFruitIntoThatSpecialAndSetsThemOff() {
        board("Iohsh",
              "shshs",
              "hshsh",
              "shsos",
              "hshsh");
        tiles[0][1].setSpecialType(SpecialTypeEnum.EXPLOSIVE);
        assertTrue(combo(tiles[0][0], tiles[0][1]));
        // The other coconut becomes explosive and waits; then it blows up the nine cells round it.
        assertEquals(SpecialTypeEnum.EXPLOSIVE, tiles[3][3].specialType);
        assertEquals(TileStateEnum.IDLE, tiles[3][3].state);
        run(1300);
        for (int r = 2; r <= 4; r++) for (int c = 2; c <= 4; c++) assertEquals(TileStateEnum.MATCH, tiles[r][c].state);
        assertEquals(TileStateEnum.IDLE, tiles[4][0].state);

        board("Iohsh",
              "shshs",
              "hshsh",
              "shsos",
              "hshsh");
        tiles[0][1].setSpecialType(SpecialTypeEnum.ROW_STRIPED);
        // Here the striped tile comes first in the swap; its direction is picked by the combo, so
        // the check below follows whichever stripe (3, 3) got.
        assertTrue(combo(tiles[0][1], tiles[0][0]));
        // With a striped tile the coconut gets stripes, one way or the other, and clears its line.
        SpecialTypeEnum stripes = tiles[3][3].specialType;
        assertTrue(stripes == SpecialTypeEnum.ROW_STRIPED || stripes == SpecialTypeEnum.COLUMN_STRIPED);
        assertEquals(TileStateEnum.IDLE, tiles[3][0].state);
        run(1300);
        for (int i = 0; i < 5; i++) {
            Tile inLine = stripes == SpecialTypeEnum.ROW_STRIPED ? tiles[3][i] : tiles[i][3];
            assertEquals(TileStateEnum.MATCH, inLine.state);
        }
        assertEquals(TileStateEnum.IDLE, tiles[4][0].state);
    }

    @Test
    public void aTileGridOfAKindOtherThanLocksIsLaidOutAsArrows() {
        board(NO_LINES);
        l_2.r2.e = "eAeee" + "eeeee".repeat(4);
        // A grid of kind 2, not kind 1 as build() makes, lays its one marked cell (0, 1) out as a
        // BobbingSprite and leaves the other cells null.
        app.board.tiles.TileGrid arrows = new app.board.tiles.TileGrid(engine, 2);
        assertTrue(arrows.tiles[0][1] instanceof app.board.tiles.BobbingSprite);
        assertEquals(null, arrows.tiles[0][0]);
    }
}
