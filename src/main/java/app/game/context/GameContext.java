package app.game.context;

import android.util.DisplayMetrics;

import com.cyrenex.animal.game.popnew.nattery.GameView;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import java.util.Random;

import app.level.LevelConfig;
import app.loop2.GameLoop;
import sound.BaseSoundPlayer;

/**
 * One pop-game level's shared state: the host screen, the view it draws on, its loop and sizes.
 * GameScene fills in the level and the sound player.
 */
public class GameContext {
    public final GameActivity host;
    public final GameView gameView;
    public final GameLoop loop;
    public final Random random = new Random();
    public final float density;
    public final int width, height;
    public final int screenWidth, screenHeight;
    public float unitScale;
    public Object switchListener;
    public BaseSoundPlayer adLoadManager;
    public LevelConfig levelConfig;

    public GameContext(GameActivity activity, GameView view) {
        host = activity;
        gameView = view;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        width = view.getWidth();
        height = view.getHeight();
        loop = new GameLoop(view);
    }

    public final float getDensity() {
        return density;
    }

    /** Screen pixels per layout unit: the pop game's layout was drawn at density 3. */
    public final float getScale() {
        return density / 3.0F;
    }

    public final LevelConfig getLevelConfig() {
        return levelConfig;
    }

    public final void pause() {
        loop.pause();
    }

    public final void resume() {
        loop.resume();
    }

    public final void destroy() {
        loop.stop();
    }
}
