package bubble;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.PopMainActivity;
import com.puzzle.lucky.match.R;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.game.board.BubbleBoard;
import app.game.session.GameController;
import com.cyrenex.animal.game.popnew.game.bubble.BubbleColor;
import app.loop2.GameLoop;
import app.loop2.UpdateThread;
import app.ui.overlay.OverlayPopup;
import screens.GameScreen;
import screens.MapScreen;

/**
 * Drives the bubble game as a player: start it from its launcher entry, tap views, aim and shoot,
 * let time pass. The level's own update thread runs in real time, so it is stopped and its frames
 * are stepped here, 16 ms each (unless the level is paused), with the main looper kept level with
 * them.
 */
final class PopPlay {
    final ActivityController<PopMainActivity> controller;
    final PopMainActivity activity;
    final Bitmap frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);

    PopPlay() {
        // The music is an hour long: the host's looping player multiplies its events at each loop.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // Frames come at their vsync times: unpaused, the host runs them at once and a view
        // animation that repeats for ever (the win dialog's glow) never lets an idle end.
        ShadowChoreographer.setPaused(true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), PopMainActivity.class.getName());
        controller = Robolectric.buildActivity(PopMainActivity.class, launcher).setup();
        activity = controller.get();
        frames(50);
    }

    /** Level first..last as won before with these stars, so the map opens at the next one. */
    static void won(int last, int stars) {
        for (int i = 1; i <= last; i++) {
            ContentValues v = new ContentValues();
            v.put("STAR", stars);
            MyApplication.instance.adCacheManager.getWritableDatabase().insert("STAR_TABLE", null, v);
        }
    }

    GameScreen screen() {
        Object content = activity.getSupportFragmentManager().findFragmentByTag("content");
        return content instanceof GameScreen ? (GameScreen) content : null;
    }

    MapScreen map() {
        Object content = activity.getSupportFragmentManager().findFragmentByTag("content");
        return content instanceof MapScreen ? (MapScreen) content : null;
    }

    GameController game() {
        return part(GameController.class);
    }

    /** The level's loop part of this kind. */
    <T> T part(Class<T> kind) {
        for (Object part : screen().game.loop.updatables.toArray()) {
            if (kind.isInstance(part)) return kind.cast(part);
        }
        return null;
    }

    OverlayPopup top() {
        return activity.screenStack.isEmpty() ? null : activity.screenStack.peek();
    }

    /** Lets millis pass: the level's frames (when a level is on) and the main looper. */
    void frames(long millis) {
        for (long t = 0; t < millis; t += 16) {
            GameScreen screen = screen();
            if (screen != null && screen.game != null) {
                GameLoop loop = screen.game.loop;
                if (loop.updateThread == null || loop.updateThread.running) {
                    // The screen's own threads stop (each may end a frame first, so they are waited
                    // for); an update thread that is never started stands in, so pause and resume
                    // still reach it.
                    Thread[] own = {loop.updateThread, loop.redrawThread};
                    loop.stop();
                    for (Thread thread : own) {
                        try {
                            if (thread != null) thread.join(5000);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    loop.updateThread = new UpdateThread(loop);
                }
                if (!loop.updateThread.paused) loop.updateThread.onFrame(16);
                if (t % 160 == 0) screen.getView().findViewById(R.id.game_view).draw(new Canvas(frame));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    void click(int id) {
        View view = top() != null ? top().contentView.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        view.performClick();
        frames(800);
    }

    String text(int id) {
        View view = top() != null ? top().contentView.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** A finger put on the game view at (x, y) and lifted there: it aims and shoots. */
    void shoot(float x, float y) {
        View view = screen().getView().findViewById(R.id.game_view);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
            frames(32);
        }
    }

    /** Waits for the level to be ready to shoot (the start card gone), at most 10 s. */
    void untilReady() {
        for (int i = 0; i < 100 && !game().bubbleField.ready(); i++) frames(100);
    }

    /** The level's board once it is ready, every bubble on it taken off. */
    BubbleBoard emptyBoard() {
        untilReady();
        BubbleBoard board = game().board;
        for (int r = 0; r < board.rowCount; r++) {
            for (int c = 0; c < BubbleBoard.COLUMNS; c++) board.rows.get(r).get(c).setColor(BubbleColor.BLANK);
        }
        return board;
    }

    /** Shoots straight up and waits for the shot to end. */
    void shootUp() {
        untilReady();
        shoot(game().bubbleField.launchX, 60);
        for (int i = 0; i < 40 && game().bubbleField.shot != null; i++) frames(50);
        frames(100);
    }

    /** Leaves the level as a player does: pause, quit, and spend a life; the map then opens. */
    void toMap() {
        untilReady();
        click(R.id.btn_pause);
        click(R.id.btn_quit);
        click(R.id.btn_right);
        frames(1000);
    }

    /** Waits up to 20 s for the top popup to be of this kind. */
    <T> T until(Class<T> kind) {
        for (int i = 0; i < 200 && !kind.isInstance(top()); i++) frames(100);
        return kind.cast(top());
    }

    void finish() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
