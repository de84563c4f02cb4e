package fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cyrenex.animal.game.puzzle.activity.FantasySmartClearGameActivity;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEngineView;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.facebook.appevents.l_2;
import com.puzzle.lucky.match.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.game.board.BoardScene;
import engine.GameContext;
import level.ScreenInfo;
import tile.Tile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** A match-3 level's board, played as a player does: swaps on the engine view of the game screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Match3BoardTest {
    ActivityController<FantasySmartClearGameActivity> screen;
    FantasySmartClearGameActivity game;
    GameEngineView view;
    GameContext engine;
    BoardScene board;

    /** Opens level {@code level} as the map does (it makes the level current, then starts the screen). */
    void open(int level) {
        l_2.r2 = new ScreenInfo(level);
        screen = Robolectric.buildActivity(FantasySmartClearGameActivity.class).setup();
        game = screen.get();
        view = game.findViewById(R.id.game_view);
        waitFor(() -> view.listener != null && inputOn(), 10000);
        engine = (GameContext) view.listener;
        for (Object entity : engine.entities) if (entity instanceof BoardScene) board = (BoardScene) entity;
    }

    /** Closing the screen ends the level's engine threads. */
    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    boolean inputOn() {
        BoardScene scene = null;
        for (Object entity : ((GameContext) view.listener).entities) if (entity instanceof BoardScene) scene = (BoardScene) entity;
        return scene != null && scene.inputEnabled;
    }

    /** Runs the app (its looper, and its engine threads in real time) until {@code done} holds. */
    static void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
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
        waitFor(() -> !board.inputEnabled, 3000);
        waitFor(this::resting, 15000);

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
}
