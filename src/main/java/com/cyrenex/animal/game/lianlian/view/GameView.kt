/*
 * Runs a tile-matching board game on top of BoardView, whose board grid holds tile ids, with 0 for
 * an empty cell and an outer ring of cells that scans skip but routes may cross when empty. A
 * first touch selects a tile, and a second touch on a tile with the same id calls canConnect,
 * which fills linkPath with a straight, one-turn or two-turn route; that route goes to
 * setPathPoints, and RefreshHandler checks the board 400 ms later for a win or a deadlock.
 * CountdownThread ticks once a second through the timer listener and calls setMode(2) when time
 * runs out without a win. setMode runs numbered actions on the host GameMainView, such as saving
 * results, starting levels, music, ads and links. isDeadlock, findTipPoints and _Shuffle all go
 * through canConnect, so each of them overwrites linkPath and the candidate lists.
 */
package com.cyrenex.animal.game.lianlian.view

import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Point
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.activity.i_2

import com.google.gson.Gson
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.UrlMainActivity
import com.cyrenex.animal.game.lianlian.LianMainActivity
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.puzzle.lucky.match.R

import app.analytics.AnalyticsLogger
import app.db.UserRecord
import app.gift.callback.CountdownTask
import app.gift.callback.GameAdLayer
import app.gift.callback.GameViewAlphaListener
import app.gift.callback.LevelLoadTask
import app.gift.callback.OnStateListener
import app.gift.callback.OnTimerListener
import app.gift.callback.OnToolsChangedListener
import app.gift.callback.VisibilityShowAdapter

import java.util.Random

import prefs.PrefsStore
import storage.PrefsManager
import state.GameMainHost

open class GameView(context: Context?, attrs: AttributeSet?) : BoardView(context, attrs) {
    /**
     * Ends the countdown loop once true; it is set on a win and by most setMode branches, and
     * startGame resets it.
     */
    @JvmField var gameOver = false
    /**
     * What code RefreshHandler uses for the board check; scheduleCheck removes any pending one, so
     * at most one check is queued.
     */
    private val MSG_CHECK_DEAD = 1
    var refreshHandler: RefreshHandler = RefreshHandler()
    /**
     * Hint tools left, read from the "Light" item count in startGame.
     */
    @JvmField var tipCount: Int = 0
    /**
     * Shuffle tools left, read from the "Rush" item count in startGame.
     */
    @JvmField var refreshCount: Int = 0
    /**
     * Seconds left, lowered by CountdownThread; the loop runs while it is at least 0, so a start
     * of 30 posts 31 ticks (30 down to 0) and ends at -1.
     */
    @JvmField var remainingTime: Int = 0
    var starCount: Int = 0
    var levelIndex: Int = 0
    /**
     * Seconds the level allows; timeUse subtracts remainingTime from it.
     */
    @JvmField var timeLimit: Int = 0

    /**
     * CountdownThread casts this to GameMainView to reach its message handler, so it must be one
     * while the countdown runs.
     */
    var timerListener: OnTimerListener? = null

    fun setOnTimerListener(listener: OnTimerListener?) {
        this.timerListener = listener
    }

    /**
     * setMode casts this to GameMainHost and takes its owner as the GameMainView it drives.
     */
    var stateListener: OnStateListener? = null

    fun setOnStateListener(listener: OnStateListener?) {
        this.stateListener = listener
    }

    /**
     * Cast to LianMainActivity in startGame to read item counts.
     */
    @JvmField var activity: Context? = null

    @JvmField var toolsListener: OnToolsChangedListener? = null

    fun setOnToolsChangedListener(l: OnToolsChangedListener?) {
        this.toolsListener = l
    }

    /**
     * Counts reshuffles in a row that still left the board deadlocked.
     */
    var _shuffleCount: Int = 0
    /**
     * Swaps each interior cell with a random interior cell, so tile counts and empty cells are
     * kept, only moved; if the result is still deadlocked it calls itself with keepIt true. A call
     * with false resets the count, each retry adds one, and the retry that brings it to 21 shows a
     * toast and returns with the board as it stands.
     */
    fun _Shuffle(keepIt: Boolean) {
        if (keepIt) {
            _shuffleCount++
            if (_shuffleCount > 20) {
                Toast.makeText(MyApplication.instance, "Sorry, something error!", Toast.LENGTH_SHORT).show()
                return
            }
        } else {
            _shuffleCount = 0
        }
        val random = Random()
        // The bounds leave the outer ring alone; nextInt(xCount - 2) + 1 gives 1 to xCount - 2, so
        // with xCount 10 the swap partner column is 1 to 8.
        for (x in 1..<xCount - 1) {
            for (y in 1..<yCount - 1) {
                val rx = random.nextInt(xCount - 2) + 1
                val ry = random.nextInt(yCount - 2) + 1
                val temp = board[x][y]
                board[x][y] = board[rx][ry]
                board[rx][ry] = temp
            }
        }

        if (isDeadlock()) {
            _Shuffle(true)
        }

        // Runs after any nested reshuffle returns, so the board is redrawn once per level of the
        // call chain.
        invalidate()
    }

    /** Set by the activity while it is paused or gone. */
    var paused = false

    /** The path of the first pair that can be joined, found by findTipPoints; empty when none is found. */
    @JvmField val tipPoints: MutableList<Point?> = ArrayList<Point?>()

    /** Finds a pair that can be joined, scanning as isDeadlock does, and keeps its path in tipPoints. */
    fun findTipPoints() {
        tipPoints.clear()
        for (y in 1..<yCount - 1) for (x in 1..<xCount - 1) {
            if (board[x][y] == 0) continue
            for (y2 in 1..<yCount - 1) for (x2 in 1..<xCount - 1) {
                // Only cells after (x, y) in row order are tried, so each pair is tested once;
                // canConnect also requires equal ids.
                if ((y2 > y || (y2 == y && x2 > x)) && board[x2][y2] == board[x][y] && canConnect(Point(x, y), Point(x2, y2))) {
                    // Copied out because the next canConnect call clears linkPath.
                    tipPoints.addAll(linkPath)
                    return
                }
            }
        }
    }

    /** Shows the hinted pair by drawing its path; the draw then joins the pair as a link does. */
    fun showTip(points: Array<Point?>) {
        tipPoints.clear()
        setPathPoints(points)
    }

    /** The theme tool: the board shakes, then shows the next theme. */
    fun changeTheme() {
        shake()
    }

    /**
     * Route of the last successful canConnect: two points for a straight line, three for one turn,
     * four for two turns. It is cleared at the start of each call, except that a call with a equal
     * to b returns before clearing and leaves the earlier route.
     */
    val linkPath: MutableList<Point?> = ArrayList<Point?>()
    /**
     * Returns false at the first joinable pair; an all-empty board also returns true, which is why
     * RefreshHandler tests for a cleared board first.
     */
    fun isDeadlock(): Boolean { // 掃全圖，看有沒有任何一組可以消除
        for (y in 1..<yCount - 1) {
            for (x in 1..<xCount - 1) {
                if (board[x][y] == 0) continue

                // Rows start at y, and within row y only columns right of x are tried, so each
                // unordered pair is checked once.
                for (y2 in y..<yCount - 1) {
                    if (y2 == y) {
                        for (x2 in x + 1..<xCount - 1) {
                            if (board[x2][y2] == board[x][y]) {
                                if (canConnect(Point(x, y), Point(x2, y2))) {
                                    return false
                                }
                            }
                        }
                    } else {
                        for (x2 in 1..<xCount - 1) {
                            if (board[x2][y2] == board[x][y]) {
                                if (canConnect(Point(x, y), Point(x2, y2))) {
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Fills list with the empty cells in p's row, first to the right and then to the left,
     * stopping each way at the first tile; it can reach columns 0 and xCount - 1, so routes may go
     * around the board's edge.
     */
    fun collectReachableX(p: Point, list: MutableList<Point?>) {
        list.clear()

        for (x in p.x + 1..<xCount) {
            if (board[x][p.y] == 0) list.add(Point(x, p.y))
            else break
        }

        for (x in p.x - 1 downTo 0) {
            if (board[x][p.y] == 0) list.add(Point(x, p.y))
            else break
        }
    }

    /**
     * The same as collectReachableX along p's column, reaching rows 0 and yCount - 1.
     */
    fun collectReachableY(p: Point, list: MutableList<Point?>) {
        list.clear()

        for (y in p.y + 1..<yCount) {
            if (board[p.x][y] == 0) list.add(Point(p.x, y))
            else break
        }

        for (y in p.y - 1 downTo 0) {
            if (board[p.x][y] == 0) list.add(Point(p.x, y))
            else break
        }
    }

    /**
     * Checks only the cells strictly between the ends, never the ends themselves; adjacent or
     * equal points give an empty range and so return true, and points sharing neither a row nor a
     * column return false.
     */
    fun isStraightClear(p1: Point, p2: Point): Boolean {
        if (p1.x == p2.x) {
            val min = Math.min(p1.y, p2.y)
            val max = Math.max(p1.y, p2.y)
            for (y in min + 1..<max) if (board[p1.x][y] != 0) return false
            return true
        }
        if (p1.y == p2.y) {
            val min = Math.min(p1.x, p2.x)
            val max = Math.max(p1.x, p2.x)
            for (x in min + 1..<max) if (board[x][p1.y] != 0) return false
            return true
        }
        return false
    }

    /**
     * Scratch lists that collectReachableX and collectReachableY clear and refill on each
     * canConnect call.
     */
    val candidatesA: MutableList<Point?> = ArrayList<Point?>()
    val candidatesB: MutableList<Point?> = ArrayList<Point?>()
    /**
     * Tries routes in order of fewer turns, so the first route found is the one kept in linkPath.
     */
    fun canConnect(a: Point, b: Point): Boolean {
        if (a == b) return false
        linkPath.clear()

        if (board[a.x][a.y] != board[b.x][b.y]) return false

        // === 1. 直線（A、B 直接看到） ===
        if (isStraightClear(a, b)) {
            linkPath.add(a)
            linkPath.add(b)
            return true
        }

        // === 2. L 型（1 次轉折） ===
        // A 的水平方向看 B 的垂直方向
        val cornerA1 = Point(a.x, b.y)
        // The corner must be empty, since isStraightClear never checks its ends; for a=(2,3),
        // b=(5,6) the corner (2,6) gives a leg down column 2 and then a leg along row 6.
        if (board[cornerA1.x][cornerA1.y] == 0 && isStraightClear(a, cornerA1) && isStraightClear(cornerA1, b)) {
            linkPath.add(a)
            linkPath.add(cornerA1)
            linkPath.add(b)
            return true
        }

        // The other corner, (b.x, a.y), tried when the first one fails.
        val cornerB1 = Point(b.x, a.y)
        if (board[cornerB1.x][cornerB1.y] == 0 && isStraightClear(a, cornerB1) && isStraightClear(cornerB1, b)) {
            linkPath.add(a)
            linkPath.add(cornerB1)
            linkPath.add(b)
            return true
        }

        // === 3. Z 型（2 次轉折） ===
        collectReachableX(a, candidatesA)
        collectReachableX(b, candidatesB)

        // Two-turn routes leaving along the rows: an empty cell in a's row and one in b's row in
        // the same column, joined by a clear vertical segment, so a=(2,3), b=(6,5) can go via
        // (1,3) and (1,5).
        for (ca in candidatesA) {
            for (cb in candidatesB) {
                if (ca!!.x == cb!!.x) {
                    if (isStraightClear(ca, cb)) {
                        linkPath.add(a)
                        linkPath.add(ca)
                        linkPath.add(cb)
                        linkPath.add(b)
                        return true
                    }
                }
            }
        }


        // The same search leaving along the columns, with a clear horizontal connector between the
        // two candidates.
        collectReachableY(a, candidatesA)
        collectReachableY(b, candidatesB)

        for (ca in candidatesA) {
            for (cb in candidatesB) {
                if (ca!!.y == cb!!.y) {
                    if (isStraightClear(ca, cb)) {
                        linkPath.add(a)
                        linkPath.add(ca)
                        linkPath.add(cb)
                        linkPath.add(b)
                        return true
                    }
                }
            }
        }


        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {

            val px = event.x.toInt()
            val py = event.y.toInt()
            // Keeps the division below from dividing by zero when no size has been set.
            if (tileSize <= 0) tileSize = 5
            // Adding one tileSize shifts the index by one, so the first drawn column is cell 1;
            // with tileSize 50, offsetX 20 and px 95, (95 + 50 - 20) / 50 = 2.
            val x = (px + tileSize - offsetX) / tileSize
            val y = (py + tileSize - offsetY) / tileSize
            // A touch past the grid maps to cell (0,0), which is then tested like any other cell.
            val tilePos: Point = if (x < xCount && y < yCount) {
                Point(x, y)
            } else {
                Point(0, 0)
            }
            // A negative index gets the default touch handling.
            if (tilePos!!.x < 0 || tilePos!!.y < 0) return super.onTouchEvent(event)

            // Only cells holding a tile react; touches on empty cells change nothing.
            if (board[tilePos!!.x][tilePos!!.y] > 0) {
                // Touching the selected tile again fails canConnect, since a equals b, and just
                // reselects it.
                if (selected.size == 1) {
                    if (canConnect(selected[0] as Point, tilePos!!)) {

                        selected.add(tilePos)
                        // The route goes to BoardView for drawing, and the board check runs 400 ms
                        // later.
                        setPathPoints(linkPath.toTypedArray<Point?>())
                        refreshHandler.scheduleCheck(400)
                        val scg1: MyApplication = MyApplication.instance
                        scg1.adLoadManager.playSound(MySoundEvent.ID_SOUND_DISAPEAR)
                    } else {
                        selected.clear()
                        selected.add(tilePos)
                        val scg1: MyApplication = MyApplication.instance
                        scg1.adLoadManager.playSound(MySoundEvent.ID_SOUND_CHOOSE)
                        invalidate()
                    }
                } else {
                    // With nothing selected, the touched tile becomes the first of the pair.
                    selected.add(tilePos)
                    val scg1: MyApplication = MyApplication.instance
                    scg1.adLoadManager.playSound(MySoundEvent.ID_SOUND_CHOOSE)
                    invalidate()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each touch is consumed, including ones whose handling threw.
        return true
    }

    /**
     * Runs off the main thread and posts each tick as a CountdownTask to the main view's handler.
     */
    inner class CountdownThread : Thread() {
        override fun run() {
            while ((remainingTime >= 0) && !gameOver) {
                // the timer listener is the main view; the tick is shown on its UI handler
                val mainView = timerListener as GameMainView
                mainView.messageHandler.post(CountdownTask(mainView, remainingTime))
                remainingTime--
                try {
                    // One tick per second; an interrupt is only logged and the loop goes on.
                    sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            // The loop also ends on a win, which sets gameOver, so the loss is reported only when
            // time ran out.
            if (!gameOver) {
                setMode(2)
                val scg1: MyApplication = MyApplication.instance
                scg1.adLoadManager.playSound(MySoundEvent.ID_SOUND_LOSE)
            }
        }
    }

    val alltimesss: Int
        get() = this.timeLimit

    /**
     * Five coins per level index, so level 4 gives 20.
     */
    val coins: Int
        get() = levelIndex * 5

    val tipNum: Int
        get() = tipCount

    val refreshNum: Int
        get() = refreshCount

    /**
     * Seconds used, so a 120-second limit with 45 left gives 75.
     */
    val timeUse: Int
        get() = this.timeLimit - remainingTime

    val totalTime: Int
        get() = 0

    /**
     * Counts that fail to load are logged and keep their earlier values, and the countdown starts
     * anyway.
     */
    fun startGame() {
        gameOver = false
        try {
            tipCount = ((activity as LianMainActivity?)!!.progressHelper.queryItemNumber("Light"))
            refreshCount = ((activity as LianMainActivity?)!!.progressHelper.queryItemNumber("Rush"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        startCountdown()
    }

    private var countdownThread: CountdownThread? = null

    /** Starts the one-second countdown unless one already runs, so two never count at once. */
    fun startCountdown() {
        // The null case also counts as not running.
        if (countdownThread?.isAlive != true) countdownThread = CountdownThread().also { it.start() }
    }

    /**
     * Built with no looper argument when the view is constructed, so it handles messages on the
     * thread that creates the view.
     */
    inner class RefreshHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                MSG_CHECK_DEAD -> {
                    // Redraws first so the board after the match shows even when the check ends
                    // the level.
                    invalidate()
                    // the level is won once every cell of the board is empty
                    var cleared = true
                    loop@ for (x in 0..<xCount) {
                        for (y in 0..<yCount) {
                            if (board[x][y] != 0) {
                                cleared = false
                                break@loop
                            }
                        }
                    }
                    if (cleared) {
                        setMode(1)
                        val scg1: MyApplication = MyApplication.instance
                        scg1.adLoadManager.playSound(MySoundEvent.ID_SOUND_WIN)
                        gameOver = true
                        return
                    }
                    // Passes false so the retry count starts again from 0.
                    if (isDeadlock()) {
                        _Shuffle(false)
                    }
                }
            }
        }

        /**
         * Drops any pending check so quick matches in a row lead to one check, delay milliseconds
         * after the last one.
         */
        fun scheduleCheck(delay: Int) {
            this.removeMessages(MSG_CHECK_DEAD)
            val msg = Message()
            msg.what = MSG_CHECK_DEAD
            this.sendMessageDelayed(msg, delay.toLong())
        }
    }

    /**
     * Picks the path icon and color from the stored style key; an empty or unknown key gives the
     * default star and color.
     */
    fun applyPathStyle() {
        val helper: PrefsStore = PrefsStore.Holder.instance
        val currentUse = helper.getString("ll_current_use_path_style", "")
        when (currentUse) {
            "ll_level_gift_type_path_1" -> setStarAndPathColor(R.mipmap.ll_line_zuanshi_icon, R.color.color_0055ff)

            "ll_level_gift_type_path_2" -> setStarAndPathColor(R.mipmap.ll_line_heart_icon, R.color.color_f800ff)

            "ll_level_gift_type_path_3" -> setStarAndPathColor(R.mipmap.ll_line_earch_icon, R.color.color_ff0000)

            "ll_level_gift_type_path_4" -> setStarAndPathColor(R.mipmap.ll_line_mogu_icon, R.color.color_ff8c00)

            "ll_level_gift_type_path_5" -> setStarAndPathColor(R.mipmap.ll_line_dark_icon, R.color.color_22ff00)

            "ll_level_gift_type_path_6" -> setStarAndPathColor(R.mipmap.ll_line_tangguo_icon, R.color.color_00fffb)

            else -> setStarAndPathColor(R.mipmap.path_star, R.color.color_ffd500)
        }
    }

    fun setMode(mode: Int) {
        // The !! throws when no state listener is set, and the cast needs a GameMainHost whose
        // owner is a GameMainView.
        val gameMainView = (this.stateListener as GameMainHost?)!!.owner as GameMainView

        when (mode) {
            1 -> {
                // store the level result, keeping only the best star count
                val record: UserRecord? = gameMainView.toolManager.queryUserByLevel(gameMainView.getGameView().levelIndex)
                // No stored row inserts one; a lower stored star count is replaced; an equal or
                // higher one is kept, so a stored 2 becomes 3 but stays 2 after a 1-star win.
                if (record == null) {
                    val levelIndex = gameMainView.getGameView().levelIndex
                    val starCount = gameMainView.getGameView().starCount
                    val helper: SQLiteOpenHelper = gameMainView.toolManager
                    val writableDatabase: SQLiteDatabase = helper.writableDatabase
                    val values = ContentValues()
                    values.put("USER_LEVEL", levelIndex)
                    values.put("USER_STAR", starCount)
                    writableDatabase.insert("USER_TABLE", null, values)
                } else if (record.star < gameMainView.getGameView().starCount) {
                    val helper: SQLiteOpenHelper = gameMainView.toolManager
                    val levelIndex = gameMainView.getGameView().levelIndex
                    val starCount = gameMainView.getGameView().starCount
                    val writableDatabase: SQLiteDatabase = helper.writableDatabase
                    val values = ContentValues()
                    values.put("USER_LEVEL", levelIndex)
                    values.put("USER_STAR", starCount)
                    writableDatabase.update("USER_TABLE", values, "USER_LEVEL = ? ", arrayOf(levelIndex.toString()))
                    gameMainView.toolManager.queryUserByLevel(gameMainView.getGameView().levelIndex)
                }
                // Sends code 0 to the host handler after the result is stored.
                gameMainView.messageHandler.sendEmptyMessage(0)
                AnalyticsLogger.logEvent("finish_connect_level_" + gameMainView.getGameView().levelIndex)
                // The first-finish flag is stored, so this event is logged only on a level's first
                // win.
                val key = "levellive_" + gameMainView.getGameView().levelIndex + "_first_finish"
                val prefs: PrefsStore = PrefsStore.Holder.instance
                if (!prefs.getBoolean(key, false)) {
                    AnalyticsLogger.logEvent(key)
                    prefs.put(key, true, false)
                }
            }

            2 -> {
                // Sends code 1 to the host, and takes the level index for the failure events from
                // the map menu.
                gameMainView.messageHandler.sendEmptyMessage(1)
                AnalyticsLogger.logEvent("levellive_" + gameMainView.activity.mapMenuView.getLevelIndexz() + "_failed")
                val key = "levellive_" + gameMainView.activity.mapMenuView.getLevelIndexz() + "_first_failed"
                val prefs: PrefsStore = PrefsStore.Holder.instance
                if (!prefs.getBoolean(key, false)) {
                    AnalyticsLogger.logEvent(key)
                    prefs.put(key, true, false)
                }
            }

            3 -> {
                // Resumes music and stops the countdown.
                MyApplication.instance.adLoadManager.playBackgroundMusic()
                gameMainView.getGameView().gameOver = true
            }

            5 -> {
                // Stops music, ends the countdown and closes the host activity.
                MyApplication.instance.adLoadManager.stopBackgroundMusic()
                gameMainView.getGameView().gameOver = true
                gameMainView.activity.finish()
            }

            7 -> {
                // Resets the background track, refreshes lives and sends code 3 to the host.
                MyApplication.instance.adLoadManager.setBackgroundMusic(R.raw.bg)
                MyApplication.instance.adLoadManager.playBackgroundMusic()
                gameMainView.getGameView().gameOver = true
                gameMainView.activity.mapMenuView.getLivesTimer().refreshLives()
                gameMainView.messageHandler.sendEmptyMessage(3)
            }

            9 -> {
                // start the level picked on the map
                val menuView = gameMainView.activity.mapMenuView
                val levelIndexz = menuView.getLevelIndexz()
                menuView.tapListLayout.visibility = View.GONE
                MapMenuView.popupShowing = false
                val mainView = menuView.activity.gameMainView
                // Each guarded step only logs a failure, so the rest of the level set-up still
                // runs.
                try {
                    mainView.addTimeView.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    mainView.reset()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The tool counts shown here come from adRewardManager.
                mainView.updateTipView(MyApplication.instance.adRewardManager.queryItemNumber("Light"))
                mainView.updateRefreshView(MyApplication.instance.adRewardManager.queryItemNumber("Rush"))
                try {
                    mainView.activity.mapMenuView.visibility = View.GONE
                    mainView.activity.gameMainView.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                MyApplication.instance.adLoadManager.playBackgroundMusic()
                mainView.levelText.text = "Level $levelIndexz"
                mainView.nextLevelGift = null
                // Unlocks only the first locked gift for this level and saves the whole gift list
                // to prefs. The list is read again first, as the map's milestone list may have
                // claimed gifts since the board last read it.
                mainView.levelGiftList = app.analytics.LevelGiftHelper.levelGiftList
                for (data in mainView.levelGiftList) {
                    if (data == null || levelIndexz != data.level
                        || "ll_level_gift_status_locked" != data.status
                    ) {
                        continue
                    }
                    data.status = "ll_level_gift_status_unlock"
                    mainView.nextLevelGift = data
                    PrefsStore.Holder.instance.put("ll_level_gift_data", Gson().toJson(mainView.levelGiftList), false)
                    break
                }
                // The board view loads the level from a task posted to its queue, so it runs after
                // the current pass.
                mainView.setupLevel(levelIndexz)
                mainView.updateButtons(false)
                val gameView = mainView.getGameView()
                val hostActivity: LianMainActivity = mainView.activity
                gameView.post(LevelLoadTask(gameView, hostActivity, levelIndexz))
                // While the "firstopenapp" flag is unset, play is stopped and the main view fades
                // in over 800 ms.
                if (!PrefsManager.sp.getBoolean("firstopenapp", false)) {
                    mainView.gameView.gameOver = true
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    animator.duration = 800L
                    animator.addUpdateListener(GameViewAlphaListener(mainView))
                    animator.addListener(VisibilityShowAdapter(mainView))
                    animator.start()
                }
                mainView.onLevelStarted(levelIndexz)
                // An open event is logged only for levels 1, 2, 3 and 5.
                if (levelIndexz == 1) {
                    AnalyticsLogger.logEvent("open_connect_level_1")
                } else if (levelIndexz == 2) {
                    AnalyticsLogger.logEvent("open_connect_level_2")
                } else if (levelIndexz == 3) {
                    AnalyticsLogger.logEvent("open_connect_level_3")
                } else if (levelIndexz == 5) {
                    AnalyticsLogger.logEvent("open_connect_level_5")
                }
                // The shown score is the stored coin count, 0 if none is stored.
                gameMainView.setScore(PrefsStore.Holder.instance.getInt("coin_count", 0))
                gameMainView.updateUi()
            }

            11 -> {
                // The same steps as mode 7, then after 500 ms the map moves to the next level and
                // starts it.
                MyApplication.instance.adLoadManager.setBackgroundMusic(R.raw.bg)
                MyApplication.instance.adLoadManager.playBackgroundMusic()
                gameMainView.getGameView().gameOver = true
                gameMainView.activity.mapMenuView.getLivesTimer().refreshLives()
                gameMainView.messageHandler.sendEmptyMessage(3)
                gameMainView.getGameView().postDelayed({
                    val menuView = gameMainView.activity.mapMenuView
                    menuView.setLevelIndexz(menuView.getLevelIndexz() + 1)
                    menuView.startLevel()
                }, 500L)
            }

            12 -> {
                // The same steps as mode 7, then i_2(gameMainView, 19) is posted after 500 ms.
                MyApplication.instance.adLoadManager.setBackgroundMusic(R.raw.bg)
                MyApplication.instance.adLoadManager.playBackgroundMusic()
                gameMainView.getGameView().gameOver = true
                gameMainView.activity.mapMenuView.getLivesTimer().refreshLives()
                gameMainView.messageHandler.sendEmptyMessage(3)
                gameMainView.getGameView().postDelayed(i_2(gameMainView, 19), 500L)
            }

            14 -> {
                // Builds the ad layer with today's stored show count and keeps it in rewardHelper;
                // a failure is logged, and play is stopped either way.
                try {
                    val hostActivity = gameMainView.activity
                    val gameBoard = gameMainView.gameView
                    val adData = gameMainView.adConfig
                    val showTimes = PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0)
                    val adLayer = GameAdLayer(gameMainView, hostActivity, gameBoard, adData, showTimes)
                    gameMainView.rewardHelper = adLayer
                    adLayer.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                gameMainView.gameView.gameOver = true
            }

            15 -> {
                // Refreshes the map menu.
                val menuView = gameMainView.activity.mapMenuView
                menuView.getLevelIndexz()
                menuView.refresh()
            }

            16 -> {
                val hostActivity = gameMainView.activity
                // Opens UrlMainActivity with the stored link string passed as "URL_LINK".
                val intent = Intent(hostActivity, UrlMainActivity::class.java)
                intent.putExtra("URL_LINK", PrefsManager.getString("FUn_Game_home_link"))
                gameMainView.activity.startActivity(intent)
            }

            else -> {
            }
        }
    }
}
