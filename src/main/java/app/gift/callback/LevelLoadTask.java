/*
 * Sets up one level of the tile-matching board on a GameView. It picks the number of icon kinds,
 * the board size, the tile size and the offsets, then fills the board with paired ids and shuffles
 * it. Sizes come from LevelGiftHelper's config entry for the level, or from a random preset when
 * no entry exists. The board has a ring of border cells, so every stored count is the inner size
 * plus 2. After filling, it calls _Shuffle, resumes music, starts the countdown, applies the path
 * style, loads the saved theme, redraws and logs entry analytics.
 */
package app.gift.callback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;

import app.analytics.AnalyticsLogger;
import app.analytics.LevelGiftHelper;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.lianlian.data.LLGameConfig;
import com.cyrenex.animal.game.lianlian.view.BoardView;
import com.cyrenex.animal.game.lianlian.view.GameMainView;
import com.cyrenex.animal.game.lianlian.view.GameView;
import com.puzzle.lucky.match.R;

import prefs.PrefsStore;

import java.lang.reflect.Array;
import java.util.Random;

public final class LevelLoadTask implements Runnable {
    private final Context context;
    private final GameView gameView;
    /**
     * One-based level number; level - 1 indexes the config's level list.
     */
    private final int level;

    public LevelLoadTask(GameView gameView, Context context, int n) {
        this.gameView = gameView;
        this.context = context;
        this.level = n;
    }

    @Override
    public final void run() {
        int randomLines;
        int xCount;
        int yCount;
        // getClass() throws NullPointerException when gameView is null, before any state is
        // touched.
        this.gameView.getClass();
        MyApplication.instance.adLoadManager.load(R.raw.back2new);
        // The view's activity becomes the Context given to this task, while the display metrics
        // below come from the view's own context cast to Activity.
        this.gameView.activity = this.context;
        int currentLevel = this.level;
        // Levels 1 to 3 draw 0 to 5 extra icon kinds, and each higher band allows one more, up to
        // 0 to 14 for levels 87 to 107. Level 0 or below and 108 or above get 0.
        if (currentLevel <= 0 || currentLevel >= 4) {
            randomLines = currentLevel >= 4 && currentLevel < 9 ? new Random().nextInt(8) : currentLevel >= 9 && currentLevel < 16 ? new Random().nextInt(9) : currentLevel >= 16 && currentLevel < 25 ? new Random().nextInt(10) : currentLevel >= 25 && currentLevel < 37 ? new Random().nextInt(11) : currentLevel >= 37 && currentLevel < 54 ? new Random().nextInt(12) : currentLevel >= 54 && currentLevel < 69 ? new Random().nextInt(13) : currentLevel >= 69 && currentLevel < 87 ? new Random().nextInt(14) : (currentLevel < 87 || currentLevel >= 108) ? 0 : new Random().nextInt(15);
        } else {
            randomLines = new Random().nextInt(6);
        }
        // Example: level 20 falls in the 16 to 24 band, so randomLines is 0 to 9 and iconLines is
        // 4 to 13.
        int iconLines = randomLines + 4;
        LLGameConfig gameConfig = LevelGiftHelper.getGameConfig();
        int levelPosition = this.level - 1;
        // With no config, no level list, or a level past the end of the list, one of five inner
        // sizes is chosen at random, from 4x3 up to 6x8.
        if (gameConfig == null || gameConfig.getLevelData() == null || levelPosition >= gameConfig.getLevelData().size()) {
            switch (new Random().nextInt(5)) {
                case 0:
                    yCount = 3;
                    xCount = 4;
                    break;
                case 1:
                    yCount = 5;
                    xCount = 4;
                    break;
                case 2:
                    yCount = 6;
                    xCount = 5;
                    break;
                case 3:
                    yCount = 7;
                    xCount = 6;
                    break;
                default:
                    yCount = 8;
                    xCount = 6;
                    break;
            }
        } else if (gameConfig.getLevelData().get(levelPosition).getXCount() == null || gameConfig.getLevelData().get(levelPosition).getYCount() == null) {
            // An entry that lacks either count falls back to a 6 by 8 inner board.
            xCount = 6;
            yCount = 8;
        } else {
            xCount = gameConfig.getLevelData().get(levelPosition).getXCount();
            yCount = gameConfig.getLevelData().get(levelPosition).getYCount();
        }
        if (iconLines < 4) {
            iconLines = 4;
        }
        // Keeps iconLines within 4 to 15; the 87 to 107 band can draw up to 18 before this cap.
        if (iconLines > 15) {
            iconLines = 15;
        }
        // Caps the icon kinds at half the cells, border included. Example: a 4x3 inner board gives
        // (4+2)*(3+2) = 30 cells, so the cap is 15.
        int cellCount = (xCount + 2) * (yCount + 2);
        if (iconLines > (cellCount / 2)) {
            iconLines = cellCount / 2;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("level[");
        currentLevel = this.level;
        sb.append(currentLevel);
        sb.append("] xCount = [");
        int boardWidth = xCount + 2;
        sb.append(boardWidth - 2);
        sb.append("][");
        int boardHeight = yCount + 2;
        sb.append(boardHeight - 2);
        sb.append("] //// iconLines = ");
        sb.append(iconLines);
        // The log shows the inner size, recovered by subtracting the border again.
        Log.d("GGGGG", sb.toString());
        // Both the remaining time and the limit start at 600 for every level loaded here.
        this.gameView.remainingTime = 600;
        this.gameView.timeLimit = 600;
        // These are static fields set to the bordered size, so they apply to every BoardView until
        // the next level loads.
        BoardView.xCount = boardWidth;
        BoardView.yCount = boardHeight;
        // bitmapCap is the number of distinct icon ids that the fill loop below cycles through.
        this.gameView.bitmapCap = iconLines;
        this.gameView.tipCount = MyApplication.instance.adRewardManager.queryItemNumber("Light");
        this.gameView.refreshCount = MyApplication.instance.adRewardManager.queryItemNumber("Rush");
        this.gameView.gameOver = false;
        this.gameView.setStarCount(0);
        this.gameView.setLevelIndex(currentLevel);
        this.gameView.setLevelxxx(currentLevel);
        // toolsListener must be the GameMainView, or this cast throws ClassCastException.
        GameMainView gameMainView = (GameMainView) this.gameView.toolsListener;
        gameMainView.updateRefreshNum();
        gameMainView.updateTipNum();
        // Allocated at the bordered size, so every cell starts at 0, and the border ring stays 0
        // because the fill only writes inner cells.
        this.gameView.board = (int[][]) Array.newInstance(Integer.TYPE, BoardView.xCount, BoardView.yCount);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Context viewContext = this.gameView.getContext();
        ((Activity) viewContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The usable width is the screen width minus twice the value l_2.d returns for 30.
        int boardWidthPx = displayMetrics.widthPixels - androidx.appcompat.widget.l_2.d(this.gameView.getContext(), 30.0f) * 2;
        int innerColumns = BoardView.xCount - 2;
        // With no inner columns, tileSize keeps its previous value rather than dividing by zero.
        if (innerColumns > 0) {
            this.gameView.tileSize = boardWidthPx / innerColumns;
        }
        // Centres the inner grid in the view. Example: a view 1080 wide with 6 columns of 160
        // leaves 120, so offsetX is 60.
        this.gameView.offsetX = (this.gameView.getWidth() - ((BoardView.xCount - 2) * this.gameView.tileSize)) / 2;
        this.gameView.offsetY = (this.gameView.getHeight() - ((BoardView.yCount - 2) * this.gameView.tileSize)) / 2;
        // Icons are drawn at 95% of the tile; a 160 tile gives 152.
        this.gameView.tileDrawSize = (this.gameView.tileSize * 19) / 20;
        boolean needsReload = false;
        // One missing or recycled tile bitmap is enough to reload a theme.
        for (Bitmap bitmap : this.gameView.tileBitmaps) {
            if (bitmap == null || bitmap.isRecycled()) {
                needsReload = true;
                break;
            }
        }
        if (needsReload) {
            // levelxxx was just set to this level, so levels 1 to 2, 3 to 4 and 5 to 6 get fixed
            // themes, and other levels get a random themeIndex from 0 to 14.
            switch (this.gameView.levelxxx) {
                case 1:
                case 2:
                    this.gameView.loadTaiqiuTheme();
                    break;
                case 3:
                case 4:
                    this.gameView.loadMajiangTheme();
                    break;
                case 5:
                case 6:
                    this.gameView.loadCardTheme();
                    break;
                default:
                    this.gameView.themeIndex = new Random().nextInt(15);
                    this.gameView.loadThemeBitmaps();
                    break;
            }
        }
        Bitmap[] bitmapArr = this.gameView.endBitmaps;
        // Rebuilds the first end bitmap at tile size, with the fruit_bg drawable drawn at
        // tileDrawSize from its top-left corner. createBitmap throws for a zero tileSize; the
        // catch prints the error and leaves the slot unchanged.
        if (bitmapArr.length > 0 && (bitmapArr[0] == null || bitmapArr[0].isRecycled())) {
            Drawable drawable = d0.a_2.c_2.b(this.gameView.getContext(), R.mipmap.fruit_bg);
            try {
                Bitmap createBitmap = Bitmap.createBitmap(this.gameView.tileSize, this.gameView.tileSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                drawable.setBounds(0, 0, this.gameView.tileDrawSize, this.gameView.tileDrawSize);
                drawable.draw(canvas);
                this.gameView.endBitmaps[0] = createBitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fill the inner cells with cycling icon ids, restarting the count so the ids can be paired
        int innerWidth = BoardView.xCount - 2;
        // totalCells counts only the inner cells.
        int totalCells = (BoardView.yCount - 2) * innerWidth;
        int iconId = 1;
        int filled = 0;
        // Fills column by column, so ids run down each column before moving right; _Shuffle later
        // rearranges them.
        for (int column = 1; column < BoardView.xCount - 1; column++) {
            for (int row = 1; row < BoardView.yCount - 1; row++) {
                this.gameView.board[column][row] = iconId;
                filled++;
                iconId++;
                int lines = this.gameView.bitmapCap;
                int remainder = totalCells % lines;
                // Each branch keeps every id's count even so that tiles can pair off. Example for
                // even rounds: 24 cells with 6 ids cycle 1 to 6 four times.
                if (remainder == 0) {
                    if (totalCells / lines % 2 == 0) {
                        // ++lines makes this compare against bitmapCap + 1, the id just past the
                        // last one. lines is read again from bitmapCap for the next cell.
                        if (iconId != ++lines) {
                            continue;
                        }
                    } else {
                        // With an odd number of rounds, the last lines cells cycle only the first
                        // half of the ids, twice. Example: with 30 cells and 6 ids, cells 1 to 24
                        // run 1 to 6 four times, and cells 25 to 30 run 1, 2, 3, 1, 2, 3.
                        int tailStart = totalCells - lines;
                        if (iconId == lines + 1 && filled < tailStart) {
                            iconId = 1;
                        }
                        if (filled < tailStart) {
                            continue;
                        }
                        if (filled == tailStart) {
                            iconId = 1;
                        }
                        if (iconId != lines / 2 + 1) {
                            continue;
                        }
                    }
                } else {
                    // With an even remainder and an even number of rounds, the remainder cells
                    // repeat the first remainder/2 ids twice. Example: with 28 cells and 6 ids,
                    // the remainder is 4, cells 1 to 24 cycle 1 to 6, and the last 4 run 1, 2, 1,
                    // 2.
                    int tailStart = totalCells - remainder;
                    int rounds = tailStart / lines;
                    if (remainder % 2 == 0 && rounds % 2 == 0) {
                        if (iconId == ++lines && filled < tailStart) {
                            iconId = 1;
                        }
                        if (filled < tailStart) {
                            continue;
                        }
                        if (filled == tailStart) {
                            iconId = 1;
                        }
                        if (iconId != remainder / 2 + 1) {
                            continue;
                        }
                    } else {
                        // Otherwise the remainder joins one extra round to form the tail. Example:
                        // with 20 cells and 6 ids, tailSize is 8, so cells 1 to 12 cycle 1 to 6
                        // and the last 8 run 1 to 4 twice.
                        int tailSize = remainder + lines;
                        int lastTailStart = totalCells - tailSize;
                        if (tailSize % 2 != 0) {
                            continue;
                        }
                        if (iconId == ++lines && filled < lastTailStart) {
                            iconId = 1;
                        }
                        if (filled < lastTailStart) {
                            continue;
                        }
                        if (filled == lastTailStart) {
                            iconId = 1;
                        }
                        if (iconId != tailSize / 2 + 1) {
                            continue;
                        }
                    }
                }
                // Reached only when a cycle ends, so the next cell restarts at id 1.
                iconId = 1;
            }
        }
        this.gameView._Shuffle(false);
        MyApplication.instance.adLoadManager.resumeMusic();
        this.gameView.startCountdown();
        this.gameView.applyPathStyle();
        // This overwrites the themeIndex chosen in the reload switch above with the theme saved
        // under ll_current_use_theme, and loads that theme's bitmaps.
        this.gameView.themeIndex = LevelGiftHelper.INSTANCE.getGiftIndex(PrefsStore.Holder.instance.getString("ll_current_use_theme", null));
        this.gameView.loadThemeBitmaps();
        this.gameView.invalidate();
        AnalyticsLogger.logEvent("levellive_" + this.level + "_entry");
        String firstEntryEvent = "levellive_" + this.level + "_first_entry";
        // The first_entry event is logged once per level. The flag stored after logging makes
        // later loads return here.
        if (PrefsStore.Holder.instance.getBoolean(firstEntryEvent, false)) {
            return;
        }
        AnalyticsLogger.logEvent(firstEntryEvent);
        PrefsStore.Holder.instance.put(firstEntryEvent, true, false);
    }
}
