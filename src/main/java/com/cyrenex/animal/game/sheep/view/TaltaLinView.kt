package com.cyrenex.animal.game.sheep.view

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.ads2.InterstitialAdManager
import app.ads2.RewardedAdManager
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.sheep.TaltaLinActivity
import com.puzzle.lucky.match.R
import sheepdata.SheepStore
import taltalin.SheepPauseListener
import taltalin.SheepRestartListener
import tile.TileClickListener
import java.util.Random

/**
 * The sheep tile game. Tiles lie in layers on the board; a tile is free when no tile of a higher
 * layer overlaps it. A tap on a free tile moves it into the slot row of [SLOTS] places, beside the
 * tiles of its kind; three of a kind in the row clear. The level is won when every tile is
 * cleared, and lost when the row is full. Tools: pin top (moves up to three tiles out of the row),
 * refresh (shuffles the kinds of the tiles still in play) and last step (puts the last tile taken
 * back where it was).
 */
class TaltaLinView(val gameContext: TaltaLinActivity, level: Int) : RelativeLayout(gameContext) {

    /** Listener the host activity gives the view. */
    interface SheepViewListener

    private class Move(val tile: ImageView, val left: Int, val top: Int, val pinned: Boolean)

    val container = RelativeLayout(gameContext)
    /** The slot row, left to right. */
    val tiles: MutableList<ImageView> = ArrayList()
    /** Tiles moved out of the row by pin top; they can be taken again. */
    val pinnedViews: MutableList<ImageView> = ArrayList()
    private val boardTiles = ArrayList<ImageView>()
    private val moves = ArrayList<Move>()
    private var random = Random()
    private var over = false
    private var listener: SheepViewListener? = null

    var pinTopCount = SheepStore.prefs.getInt("pinTopCount", 0)
    var refreshCount = SheepStore.prefs.getInt("refreshCount", 0)
    var lastStepCount = SheepStore.prefs.getInt("lastStepCount", 0)
    val pinTopText: TextView
    val refreshCountText: TextView
    val lastStepText: TextView

    /** Side of a tile: seven slots fill seven eighths of the width. */
    private val size = resources.displayMetrics.widthPixels / 8
    private val left0 = (resources.displayMetrics.widthPixels - SLOTS * size) / 2
    // The board starts below the pin-top row, which the pin-top tool puts at 120 dp.
    private val boardTop = (120 * resources.displayMetrics.density).toInt() + size * 5 / 4
    private val slotTop = boardTop + ROWS * size + size / 2

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val tools = LayoutInflater.from(gameContext).inflate(R.layout.sheep_tool_layout, this, false)
        addView(tools, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            .apply { addRule(ALIGN_PARENT_BOTTOM) })
        pinTopText = tools.findViewById(R.id.sheep_pin_top_count)
        refreshCountText = tools.findViewById(R.id.sheep_refresh_count)
        lastStepText = tools.findViewById(R.id.sheep_last_step_count)
        showCounts()
        tools.findViewById<View>(R.id.sheep_pin_top).setOnClickListener(app.click.ClickDispatcher(this, 15))
        tools.findViewById<View>(R.id.sheep_refresh).setOnClickListener(app.tasks.ClickDispatcher(this, 14))
        tools.findViewById<View>(R.id.sheep_last_step).setOnClickListener { undoLastStep() }
        loadLevel(level, false)
    }

    fun setMySheepListener(listener: SheepViewListener) {
        this.listener = listener
    }

    /**
     * Deals [level]. With [reset] the tiles of the level before are taken away first. The deal
     * is the same each time a level is played.
     */
    fun loadLevel(level: Int, reset: Boolean) {
        if (reset) {
            container.removeAllViews()
            tiles.clear()
            pinnedViews.clear()
            boardTiles.clear()
            moves.clear()
        }
        over = false
        random = Random(level.toLong())
        gameContext.levelTitleView?.setContent(gameContext.getString(R.string.play_level, gameContext.levelNumber))
        val bar = View(gameContext)
        bar.setBackgroundResource(R.drawable.sheep_chessview_bg)
        container.addView(bar, place(LayoutParams(SLOTS * size + size / 2, size * 3 / 2), left0 - size / 4, slotTop - size / 4))
        // Level 1 has three kinds in two layers; later levels all kinds, in more layers.
        val kinds = if (level == 1) 3 else KINDS.size
        val layers = if (level == 1) 2 else minOf(level + 2, 6)
        val total = kinds * 3 * (if (level == 1) 1 else minOf(level, 4))
        var dealt = 0
        for (layer in 1..layers) {
            // Odd layers lie on the grid, even layers half a tile across and down.
            val odd = layer % 2 == 1
            val cols = if (odd) SLOTS else SLOTS - 1
            val rows = if (odd) ROWS else ROWS - 1
            val shift = if (odd) 0 else size / 2
            val count = (total - dealt) / (layers - layer + 1)
            val cells = (0 until cols * rows).shuffled(random).take(count)
            for (cell in cells) {
                val tile = ImageView(gameContext)
                val x = left0 + shift + cell % cols * size
                val y = boardTop + shift + cell / cols * size
                tile.setTag(R.id.sheepview_imageview_location, arrayOf(x.toDouble(), y.toDouble()))
                tile.setTag(R.id.sheepview_imageview_degree, layer)
                tile.setTag(R.id.sheepview_imageview_picrescoure, KINDS[dealt++ % kinds])
                tile.setOnClickListener(TileClickListener(this, tile))
                container.addView(tile, place(LayoutParams(size, size), x, y))
                boardTiles.add(tile)
            }
        }
        refreshTiles(tiles, true)
    }

    /** Shuffles the kinds of the tiles in play, all but those in [slot]. */
    fun refreshTiles(slot: List<ImageView>, animate: Boolean) {
        val inPlay = (0 until container.childCount).map { container.getChildAt(it) }
            .filterIsInstance<ImageView>().filter { it !in slot && kind(it) != 0 }
        val kinds = inPlay.map { kind(it) }.shuffled(random)
        inPlay.forEachIndexed { i, tile ->
            tile.setTag(R.id.sheepview_imageview_picrescoure, kinds[i])
            tile.setImageResource(kinds[i])
            if (animate) {
                val grow = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
                grow.addUpdateListener { applyAnimatedValue(tile, it) }
                grow.start()
            }
        }
        updateCover()
    }

    /** Takes [tile] into the slot row when it is free, then clears, and checks for a win or a loss. */
    fun pickTile(tile: ImageView) {
        if (over || tile in tiles || tiles.size >= SLOTS || isCovered(tile)) return
        val params = tile.layoutParams as LayoutParams
        moves.add(Move(tile, params.leftMargin, params.topMargin, pinnedViews.remove(tile)))
        boardTiles.remove(tile)
        val kind = kind(tile)
        val last = tiles.indexOfLast { kind(it) == kind }
        tiles.add(if (last < 0) tiles.size else last + 1, tile)
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.ID_SOUND_CHOOSE)
        val same = tiles.filter { kind(it) == kind }
        if (same.size >= 3) {
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.ID_SOUND_DISAPEAR)
            for (cleared in same) {
                tiles.remove(cleared)
                container.removeView(cleared)
            }
        }
        arrangeTiles()
        if (tiles.isEmpty() && boardTiles.isEmpty() && pinnedViews.isEmpty()) {
            // Won: the next level is set (and kept for the next start) before the pass dialog,
            // whose Next loads it.
            over = true
            gameContext.level++
            gameContext.levelNumber++
            SheepStore.save("level", gameContext.level)
            InterstitialAdManager.getInstance().callback = SheepPauseListener(gameContext)
            InterstitialAdManager.getInstance().showAd(gameContext)
        } else if (tiles.size >= SLOTS) {
            over = true
            InterstitialAdManager.getInstance().callback = SheepRestartListener(gameContext)
            InterstitialAdManager.getInstance().showAd(gameContext)
        }
    }

    /** Lays the slot row out from the left and shades the tiles that are covered. */
    fun arrangeTiles() {
        // Tiles cleared or moved out of the row can no longer be put back by last step.
        moves.removeAll { it.tile.parent == null }
        tiles.forEachIndexed { i, tile ->
            tile.layoutParams = place(tile.layoutParams as LayoutParams, left0 + i * size, slotTop)
        }
        updateCover()
    }

    /** Last step: the last tile taken goes back to where it was. */
    fun undoLastStep() {
        if (over) return
        if (lastStepCount <= 0) {
            requestProp("lastStep")
            return
        }
        val move = moves.removeLastOrNull() ?: return
        tiles.remove(move.tile)
        move.tile.layoutParams = place(move.tile.layoutParams as LayoutParams, move.left, move.top)
        if (move.pinned) pinnedViews.add(move.tile) else boardTiles.add(move.tile)
        // Keep the layers drawn in order, the returned tile among them.
        boardTiles.sortedBy { it.getTag(R.id.sheepview_imageview_degree) as Int }.forEach { it.bringToFront() }
        lastStepCount--
        showCounts()
        arrangeTiles()
    }

    fun showToolUnavailable(type: String) {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.ID_SOUND_ERROR)
        Toast.makeText(gameContext, R.string.sheep_tool_none, Toast.LENGTH_SHORT).show()
    }

    /** One more of the tool [type] for a watched rewarded ad. */
    fun requestProp(type: String) {
        val ads = RewardedAdManager.getInstance()
        ads.interstitialListener = object : RewardedAdManager.RewardedListener {
            override fun onCompleted() {
                when (type) {
                    "pinTop" -> pinTopCount++
                    "refresh" -> refreshCount++
                    else -> lastStepCount++
                }
                showCounts()
            }

            override fun onDismissed() {}

            override fun onFailed() {}
        }
        ads.loadAd(gameContext, object : RewardedAdManager.RewardedLoadListener {
            override fun onAdLoadSuccess() {
                ads.showAd(gameContext)
            }

            // No ad to be had: the tool stays at none.
            override fun onAdLoadFailed() = showToolUnavailable(type)
        })
    }

    /** Shows the tool counts, "+" for none left, and stores them. */
    private fun showCounts() {
        pinTopText.text = countText(pinTopCount)
        refreshCountText.text = countText(refreshCount)
        lastStepText.text = countText(lastStepCount)
        SheepStore.save("pinTopCount", pinTopCount)
        SheepStore.save("refreshCount", refreshCount)
        SheepStore.save("lastStepCount", lastStepCount)
    }

    private fun kind(tile: ImageView) = tile.getTag(R.id.sheepview_imageview_picrescoure) as Int? ?: 0

    private fun place(params: LayoutParams, x: Int, y: Int) = params.apply { leftMargin = x; topMargin = y }

    private fun rect(tile: ImageView): Rect {
        val at = tile.getTag(R.id.sheepview_imageview_location) as Array<*>
        val x = (at[0] as Double).toInt()
        val y = (at[1] as Double).toInt()
        return Rect(x, y, x + size, y + size)
    }

    /** A board tile is covered by any board tile of a higher layer that overlaps it. */
    private fun isCovered(tile: ImageView): Boolean {
        if (tile !in boardTiles) return false
        val layer = tile.getTag(R.id.sheepview_imageview_degree) as Int
        val area = rect(tile)
        return boardTiles.any { (it.getTag(R.id.sheepview_imageview_degree) as Int) > layer && Rect.intersects(area, rect(it)) }
    }

    private fun updateCover() {
        for (tile in boardTiles) {
            if (isCovered(tile)) tile.setColorFilter(COVERED, PorterDuff.Mode.SRC_ATOP) else tile.clearColorFilter()
        }
    }

    private fun countText(count: Int) = if (count == 0) "+" else count.toString()

    companion object {
        const val SLOTS = 7
        const val ROWS = 5
        private val COVERED = Color.argb(150, 0, 0, 0)
        private val KINDS = intArrayOf(
            R.drawable.sheep_tile_0, R.drawable.sheep_tile_1, R.drawable.sheep_tile_2, R.drawable.sheep_tile_3,
            R.drawable.sheep_tile_4, R.drawable.sheep_tile_5, R.drawable.sheep_tile_6, R.drawable.sheep_tile_7
        )

        /** One frame of a tile's pop-in: the animated value is its scale. */
        @JvmStatic
        fun applyAnimatedValue(view: ImageView, animator: ValueAnimator) {
            val scale = animator.animatedValue as Float
            view.scaleX = scale
            view.scaleY = scale
        }
    }
}
