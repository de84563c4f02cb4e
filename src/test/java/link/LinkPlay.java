package link;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cyrenex.animal.game.lianlian.LianMainActivity;
import com.cyrenex.animal.game.lianlian.view.GameView;
import com.puzzle.lucky.match.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.db.GameDatabaseHelper;

import static org.robolectric.Shadows.shadowOf;

/** Drives the link game as a player: start it, tap views and tiles, let time pass. */
final class LinkPlay {
    final LianMainActivity activity;

    LinkPlay() {
        // The host's media player plays nothing until it is told what each sound holds. The music
        // is an hour long: the host's looping player multiplies its pending events at each loop, so a
        // one-second piece left the main looper with millions of messages after half a minute of play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        activity = Robolectric.buildActivity(LianMainActivity.class).setup().get();
        idle(100);
    }

    /** Levels first..last as won before (3 stars each), so the map offers level last + 1. */
    static void wonLevels(int first, int last) {
        SQLiteDatabase db = new GameDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (int i = first; i <= last; i++) {
            ContentValues v = new ContentValues();
            v.put("USER_LEVEL", i);
            v.put("USER_STAR", 3);
            db.insert("USER_TABLE", null, v);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    GameView board() {
        return activity.gameMainView.gameView;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle(600);
    }

    /** From the map: the level button, then the first-play guide's steps. */
    void startLevel() {
        click(R.id.btn_level_txt);
        View guide = activity.findViewById(R.id.guide_cl);
        if (guide.getVisibility() == View.VISIBLE) finishGuide();
    }

    /** The guide's tiles as a player taps them: the picked tile's pair, then the second pair. */
    void finishGuide() {
        for (int id : new int[] {R.id.guide_4_img, R.id.guide_2_img, R.id.guide_3_img}) {
            click(id);
            idle(1000);
        }
    }

    void tap(int x, int y) {
        GameView v = board();
        float px = x * v.tileSize - v.tileSize + v.offsetX + v.tileSize / 2f;
        float py = y * v.tileSize - v.tileSize + v.offsetY + v.tileSize / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        draw();
    }

    /** One frame of the board, as the screen would draw it. */
    void draw() {
        GameView v = board();
        v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** A pair the board's rules let join, as its two cells. */
    Point[] joinablePair() {
        GameView v = board();
        for (int y = 1; y < GameView.yCount - 1; y++)
            for (int x = 1; x < GameView.xCount - 1; x++)
                for (int y2 = 1; y2 < GameView.yCount - 1; y2++)
                    for (int x2 = 1; x2 < GameView.xCount - 1; x2++) {
                        Point a = new Point(x, y), b = new Point(x2, y2);
                        if (v.board[x][y] != 0 && !a.equals(b) && v.canConnect(a, b)) return new Point[] {a, b};
                    }
        return null;
    }

    int tilesLeft() {
        int n = 0;
        for (int[] col : board().board) for (int c : col) if (c != 0) n++;
        return n;
    }

    /** Links pairs until the board is empty (the board reshuffles itself on a deadlock). */
    void clearBoard() {
        for (int i = 0; i < 200 && tilesLeft() > 0; i++) {
            Point[] p = joinablePair();
            if (p != null) {
                tap(p[0].x, p[0].y);
                tap(p[1].x, p[1].y);
            }
            idle(500);
            draw();
        }
        idle(500);
    }
}
