package fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cyrenex.animal.game.puzzle.activity.FantasySmartClearGameActivity;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEngineView;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.counter.BoosterNumCounter;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.facebook.appevents.l_2;
import com.puzzle.lucky.match.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.game.GameStateMachine;
import app.game.board.BoardScene;
import dialog3.FailedVideoDialog;
import dialog3.LevelFailedDialog;
import dialog3.LevelPassDialog;
import jalrania.ClearGameDatabaseHolder;
import jalrania.ClearGameItem;
import dialog3.ShopItemDialog;
import prefs.PrefsStore;
import jalrania.LevelData;
import engine.GameContext;
import game.hud.MovesCounter;
import level.ScreenInfo;
import tile.Tile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A match-3 level's board, played as a player does: swaps on the engine view of the game screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Match3BoardTest {
    ActivityController<FantasySmartClearGameActivity> screen;
    FantasySmartClearGameActivity game;
    GameEngineView view;
    GameContext engine;
    BoardScene board;

    /** Opens level {@code level} as the map does and waits until the board takes swaps. */
    void open(int level) {
        start(level);
        waitFor(() -> board.inputEnabled);
    }

    /** Starts level {@code level} as the map does (it makes the level current, then starts the screen). */
    void start(int level) {
        l_2.r2 = new ScreenInfo(level);
        screen = Robolectric.buildActivity(FantasySmartClearGameActivity.class).setup();
        attach();
    }

    /** The screen's engine and board, once its engine runs. */
    void attach() {
        game = screen.get();
        view = game.findViewById(R.id.game_view);
        waitFor(() -> view.listener != null);
        engine = (GameContext) view.listener;
        board = find(BoardScene.class);
    }

    /** The running engine entity of kind {@code kind}. */
    <T> T find(Class<T> kind) {
        for (Object entity : engine.entities.toArray()) if (kind.isInstance(entity)) return kind.cast(entity);
        return null;
    }

    /** Closing the screen ends the level's engine threads. */
    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    /**
     * Runs the app (its looper, and its engine threads in real time) until {@code done} holds. The
     * engine's threads load and instrument its classes as they first run, which on a loaded machine
     * takes many seconds, so the limit is wide: {@code done} is a state that, once reached, stays
     * until the test acts again.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 120000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger from tile {@code from} onto tile {@code to} on the engine view. */
    void swipe(Tile from, Tile to) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screenX(from), screenY(from), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screenX(to), screenY(to), 0));
    }

    float screenX(Tile tile) {
        return engine.mapper.mapX(tile.column * 300 + board.offsetX + 150);
    }

    float screenY(Tile tile) {
        return engine.mapper.mapY(tile.row * 300 + board.offsetY + 150);
    }

    String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    boolean resting() {
        if (!board.inputEnabled) return false;
        for (Tile[] row : board.tiles) {
            for (Tile tile : row) {
                if (tile.isMoving() || tile.state == TileStateEnum.MATCH) return false;
            }
        }
        return true;
    }

    /**
     * A swap of two neighbouring tiles that lines up three of a fruit: the first found that lines
     * up {@code fruit}, else the first found in the rows down to {@code lastRow}, else any.
     */
    Tile[] findMove(FruitTypeEnum fruit, int lastRow) {
        Tile[] any = null;
        Tile[] inRows = null;
        for (Tile[] row : board.tiles) {
            for (Tile a : row) {
                for (int[] d : new int[][] {{0, 1}, {1, 0}}) {
                    int r = a.row + d[0];
                    int c = a.column + d[1];
                    if (r >= board.rows || c >= board.cols) continue;
                    Tile b = board.tiles[r][c];
                    if (!a.isSwappable() || !b.isSwappable()) continue;
                    FruitTypeEnum lined = linesUp(a, b);
                    if (lined == null) lined = linesUp(b, a);
                    if (lined == null) continue;
                    if (lined == fruit) return new Tile[] {a, b};
                    if (inRows == null && r <= lastRow) inRows = new Tile[] {a, b};
                    if (any == null) any = new Tile[] {a, b};
                }
            }
        }
        return inRows != null ? inRows : any;
    }

    /** The fruit that {@code moving} lines up in {@code target}'s cell, or null. */
    FruitTypeEnum linesUp(Tile moving, Tile target) {
        FruitTypeEnum fruit = moving.fruitType;
        if (fruit == FruitTypeEnum.NONE) return null;
        int[][] axes = {{0, 1}, {1, 0}};
        for (int[] axis : axes) {
            int count = 1;
            for (int sign = -1; sign <= 1; sign += 2) {
                for (int step = 1; ; step++) {
                    int r = target.row + sign * axis[0] * step;
                    int c = target.column + sign * axis[1] * step;
                    if (r < 0 || c < 0 || r >= board.rows || c >= board.cols) break;
                    Tile t = board.tiles[r][c];
                    if (t == moving) t = target;
                    if (!t.isMatchable() || t.fruitType != fruit) break;
                    count++;
                }
            }
            if (count >= 3) return fruit;
        }
        return null;
    }

    /** Makes the move and waits until the board rests again or the level ends. */
    void play(Tile[] move) {
        int moves = Integer.parseInt(text(R.id.txt_move));
        swipe(move[0], move[1]);
        waitFor(() -> Integer.parseInt(text(R.id.txt_move)) < moves
                && (resting() || !board.isRunning() || ShadowDialog.getLatestDialog() != null));
    }

    @Test
    public void swapThatLinesUpThreeClearsThemAndTheBoardRefills() {
        // Level 1 sets out its first move: strawberry, lemon, strawberry, strawberry on row 1.
        open(1);
        Tile lemon = board.tiles[1][3];
        Tile strawberry = board.tiles[1][2];
        assertEquals(FruitTypeEnum.LEMON, lemon.fruitType);
        assertEquals("25", text(R.id.txt_move));
        assertEquals("10", text(R.id.txt_target_02));

        swipe(strawberry, lemon);
        waitFor(() -> text(R.id.txt_move).equals("24") && resting());

        assertEquals("24", text(R.id.txt_move));
        assertTrue(Integer.parseInt(text(R.id.txt_score)) >= 30);
        assertTrue(Integer.parseInt(text(R.id.txt_target_02)) <= 7);
        // Every cell holds a fruit again.
        for (Tile[] row : board.tiles) {
            for (Tile tile : row) {
                assertTrue(tile.fruitType != FruitTypeEnum.NONE && tile.visible);
            }
        }
    }

    /** Two neighbouring tiles whose swap lines up nothing. */
    Tile[] noLineMove() {
        for (Tile[] row : board.tiles) {
            for (Tile a : row) {
                if (a.column + 1 == board.cols) continue;
                Tile b = board.tiles[a.row][a.column + 1];
                if (a.fruitType != b.fruitType && linesUp(a, b) == null && linesUp(b, a) == null) return new Tile[] {a, b};
            }
        }
        return null;
    }

    @Test
    public void swapThatLinesUpNothingSwapsBack() {
        open(4);
        Tile[] move = noLineMove();
        Tile left = move[0];
        int row = left.row;
        int column = left.column;
        swipe(move[0], move[1]);
        waitFor(() -> board.swapBackAnimator.firstTile == left && !board.swapBackAnimator.isRunning() && resting());
        assertSame(left, board.tiles[row][column]);
        assertSame(move[1], board.tiles[row][column + 1]);
        assertEquals(left.column * 300 + board.offsetX, left.x, 0);
        assertEquals("22", text(R.id.txt_move));
        assertEquals("0", text(R.id.txt_score));
    }

    @Test
    public void outOfMovesOffersMoreThenTheLevelIsLost() {
        // Level 29's four cakes take three clears each, low on the board; these moves keep away.
        // Two moves are left, so that no chance cascade wins the level first.
        open(29);
        find(MovesCounter.class).movesLeft = 2;
        for (int move = 0; move < 2; move++) play(findMove(null, 2));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FailedVideoDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.close_img).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelFailedDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(board.isRunning());
        assertNull(ClearGameDatabaseHolder.database.levelDao().getByLevel(29));
    }

    @Test
    public void replayOnTheFailedDialogStartsTheLevelAgain() {
        open(1);
        play(findMove(FruitTypeEnum.STRAWBERRY, board.rows));
        FantasySmartClearGameActivity lost = game;
        find(GameStateMachine.class).postEvent(GamePlayerEvent.GAME_OVER);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelFailedDialog);
        Dialog failed = ShadowDialog.getLatestDialog();
        failed.findViewById(R.id.imageViewRush).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(failed.isShowing());
        assertNotSame(lost, screen.get());
        attach();
        waitFor(() -> board.inputEnabled);
        assertEquals("25", text(R.id.txt_move));
        assertEquals("10", text(R.id.txt_target_02));
        assertEquals("0", text(R.id.txt_score));
    }

    @Test
    public void meetingTheTargetsWinsAndStoresTheStars() {
        open(1);
        while (board.isRunning()) play(findMove(FruitTypeEnum.STRAWBERRY, board.rows));
        assertEquals("0", text(R.id.txt_target_02));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LevelPassDialog);
        LevelData stored = ClearGameDatabaseHolder.database.levelDao().getByLevel(1);
        assertEquals(l_2.r2.stars, stored.star);
        assertTrue(stored.star >= 1);
    }

    @Test
    public void hammerClearsTheRowAndColumnOfThePickedTileAndUsesOneFromRoom() {
        // The title screen's first start gives three of each booster.
        ClearGameDatabaseHolder.database.toolDao().insert(new ClearGameItem(0, "Hammer", 3));
        open(4);
        assertEquals("3", text(R.id.hammer_count_tv));
        game.findViewById(R.id.btn_hammer).performClick();
        waitFor(() -> !board.inputEnabled);
        Tile picked = board.tiles[3][4];
        swipe(picked, picked);
        waitFor(() -> ClearGameDatabaseHolder.database.toolDao().getByType(0).count == 2);
        waitFor(() -> board.inputEnabled && resting());
        assertEquals("2", text(R.id.hammer_count_tv));
        // Its row and column, 9 + 8 - 1 fruit, go; the move count stays.
        assertTrue(Integer.parseInt(text(R.id.txt_score)) >= 160);
        assertEquals("22", text(R.id.txt_move));
    }

    @Test
    public void aLevelWithATutorialShowsItUntilTheFirstTouch() {
        open(1);
        waitFor(() -> count(game.board.Cell.class) == 4 && count(game.board.Tile.class) == 1 && count(game.board.GameScene.class) == 1);
        Tile first = board.tiles[1][2];
        swipe(first, first);
        waitFor(() -> count(game.board.Cell.class) + count(game.board.Tile.class) + count(game.board.GameScene.class) == 0);
    }

    int count(Class<?> kind) {
        int n = 0;
        for (Object entity : engine.entities.toArray()) if (kind.isInstance(entity) && ((game.entity.AbstractEntity) entity).isRunning()) n++;
        return n;
    }

    @Test
    public void theBombTutorialPressesTheBombAndATouchOnItsLitCellClearsTheThreeByThreeRoundIt() {
        ClearGameDatabaseHolder.database.toolDao().insert(new ClearGameItem(1, "Bomb", 3));
        // Level 7's tutorial lights a cell, shows the hand and presses the bomb, which veils the board.
        start(7);
        BoosterNumCounter boosters = find(BoosterNumCounter.class);
        waitFor(() -> count(game.board.Cell.class) == 1 && count(game.board.GameScene.class) == 1
                && !board.inputEnabled && boosters.bombController.musicPlayer.isRunning());
        assertFalse(game.findViewById(R.id.btn_hammer).isEnabled());
        Tile lit = board.tiles[4][4];
        swipe(lit, lit);
        waitFor(() -> ClearGameDatabaseHolder.database.toolDao().getByType(1).count == 2);
        waitFor(() -> board.inputEnabled && resting());
        assertEquals("2", text(R.id.bomb_count_tv));
        assertEquals(0, count(game.board.Cell.class) + count(game.board.GameScene.class));
        assertFalse(boosters.bombController.musicPlayer.isRunning());
        // The nine fruits round the cell go; the move count stays.
        assertTrue(Integer.parseInt(text(R.id.txt_score)) >= 90);
        assertEquals("25", text(R.id.txt_move));
    }

    @Test
    public void aBoosterWithNoneLeftOpensItsShopAndTheBoughtGloveSwapsAnyTwoTiles() {
        PrefsStore.Holder.instance.putInt("coin_count", 200, true);
        open(4);
        assertEquals("+", text(R.id.gloves_count_tv));
        game.findViewById(R.id.btn_glove).performClick();
        ShopItemDialog shop = (ShopItemDialog) game.screenStack.peek();
        shop.findContentView(R.id.btn_buy).performClick();
        assertEquals(60, PrefsStore.Holder.instance.getInt("coin_count", 0));
        assertEquals("1", text(R.id.gloves_count_tv));

        game.findViewById(R.id.btn_glove).performClick();
        waitFor(() -> !board.inputEnabled);
        Tile[] move = noLineMove();
        int row = move[0].row;
        int column = move[0].column;
        swipe(move[0], move[1]);
        waitFor(() -> ClearGameDatabaseHolder.database.toolDao().getByType(2).count == 0);
        waitFor(() -> board.inputEnabled && resting());
        assertSame(move[1], board.tiles[row][column]);
        assertSame(move[0], board.tiles[row][column + 1]);
        assertEquals("+", text(R.id.gloves_count_tv));
        assertEquals("22", text(R.id.txt_move));
    }
}
