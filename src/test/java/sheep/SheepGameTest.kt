/*
 * Kotlin Robolectric tests of the sheep tile game on a 360×640 dp screen. game() creates the start
 * screen, writes the three tool counts into SheepStore, builds the play activity, and can load
 * another level. Tests tap ImageView tiles inside the view's container and read view.tiles as the
 * row of slots. inPlay separates board tiles from those already in slots, free keeps only the
 * unshaded ones, and kind reads each tile's type from a view tag. play repeats these steps like a
 * player until the slots are full or the board is empty.
 */
package sheep

import android.os.Looper
import android.widget.ImageView
import app.binding.AppSettingBinding
import app.binding.GameFailedBinding
import app.binding.GamePassBinding
import app.dialog2.RateUsDialog
import com.cyrenex.animal.game.sheep.SheepStartGameActivity
import com.cyrenex.animal.game.sheep.TaltaLinActivity
import com.cyrenex.animal.game.sheep.view.TaltaLinView
import com.puzzle.lucky.match.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import sheep.dialog.AppSettingDialog
import sheep.dialog.GameFailedDialog
import sheep.dialog.GamePassDialog
import sheepdata.SheepStore
import sound.GameSounds

/** The sheep game, played through its screens: start, play, tools, back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SheepGameTest {

    @Before
    fun mediaPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    /**
     * Each step moves the clock forward 400 ms so that tile moves and dialogs are finished before
     * the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    private fun game(level: Int = 1, tools: Int = 2): Pair<TaltaLinActivity, TaltaLinView> {
        Robolectric.buildActivity(SheepStartGameActivity::class.java).setup()
        // The counts are saved after the start screen is built, so they are the last values
        // written before the game activity reads them.
        listOf("pinTopCount", "refreshCount", "lastStepCount").forEach { SheepStore.save(it, tools) }
        val activity = Robolectric.buildActivity(TaltaLinActivity::class.java).setup().get()
        val view = activity.gameView!!
        // Level 1 is what the game loads when no level is passed. Any other level is set on the
        // activity and loaded into the view by hand.
        if (level != 1) {
            activity.level = level
            view.loadLevel(level, true)
        }
        idle()
        return activity to view
    }

    /**
     * The tag holds the tile kind as an Int. A tile without that tag would make the cast fail.
     */
    private fun kind(tile: ImageView) = tile.getTag(R.id.sheepview_imageview_picrescoure) as Int

    /**
     * These are ImageView children of the container that are not yet in the slots. Tiles keep
     * their views when moved, so membership in view.tiles is what excludes them.
     */
    private fun inPlay(view: TaltaLinView) = (0 until view.container.childCount).map { view.container.getChildAt(it) }
        .filterIsInstance<ImageView>().filter { it !in view.tiles }

    /** Free tiles are drawn plain; covered ones are shaded. */
    private fun free(view: TaltaLinView) = inPlay(view).filter { it.colorFilter == null }

    /** Plays as a player would: with [toWin], completes kinds; otherwise avoids any three of a kind. */
    private fun play(view: TaltaLinView, toWin: Boolean) {
        while (view.tiles.size < TaltaLinView.SLOTS && inPlay(view).isNotEmpty()) {
            // This counts how many tiles of each kind already sit in the slots. A kind that is
            // absent counts as 0.
            val counts = view.tiles.groupingBy { kind(it) }.eachCount()
            // To win, it takes the free tile whose kind already has the most copies in the slots,
            // so triples form and clear. To lose, it takes only kinds with fewer than two copies,
            // least first, which fills every slot without ever making a triple. If there is no
            // pick, the loop stops.
            val pick = if (toWin) free(view).maxByOrNull { counts[kind(it)] ?: 0 }
            else free(view).filter { (counts[kind(it)] ?: 0) < 2 }.minByOrNull { counts[kind(it)] ?: 0 }
            (pick ?: return).performClick()
            idle()
        }
    }

    @Test
    fun startScreenStoresToolsAndOpensSettingsAndGame() {
        // Clearing the store first means the counts checked below are the ones the start screen
        // writes by itself.
        SheepStore.prefs.edit().clear().commit()
        val controller = Robolectric.buildActivity(SheepStartGameActivity::class.java).setup()
        val start = controller.get()
        assertEquals(2, SheepStore.prefs.getInt("pinTopCount", 0))
        assertEquals(2, SheepStore.prefs.getInt("lastStepCount", 0))
        start.findViewById<ImageView>(R.id.welcom_setting_img).performClick()
        val settings = ShadowDialog.getLatestDialog() as AppSettingDialog
        // The cast fails if adLoadManager is not a GameSounds. Tapping the music image switches
        // music off.
        val sounds = com.cyrenex.animal.game.MyApplication.instance.adLoadManager as GameSounds
        (settings.binding as AppSettingBinding).musicImg.performClick()
        assertFalse(sounds.musicEnabled)
        settings.dismiss()
        // Back on the start screen opens the settings dialog again and does not leave.
        start.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is AppSettingDialog)
        start.findViewById<android.view.View>(R.id.rel_start).performClick()
        assertEquals(TaltaLinActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
        assertTrue(start.isFinishing)
    }

    @Test
    fun onlyFreeTilesAreTakenAndThreeOfAKindClear() {
        val (_, view) = game()
        assertEquals(9, inPlay(view).size)
        // A shaded tile is covered, so tapping it takes nothing into the slots.
        inPlay(view).first { it.colorFilter != null }.performClick()
        assertTrue(view.tiles.isEmpty())
        val first = free(view).first()
        first.performClick()
        val other = free(view).first { kind(it) != kind(first) }
        other.performClick()
        // A tile of the first kind goes beside the first tile, before the other kind.
        free(view).firstOrNull { kind(it) == kind(first) }?.let {
            it.performClick()
            assertEquals(listOf(kind(first), kind(first), kind(other)), view.tiles.map { t -> kind(t) })
        }
        play(view, true)
        assertTrue(ShadowDialog.getLatestDialog() is GamePassDialog)
    }

    @Test
    fun winnerGoesOnAndLoserRestarts() {
        val (activity, view) = game()
        play(view, true)
        assertTrue(inPlay(view).isEmpty() && view.tiles.isEmpty())
        val pass = ShadowDialog.getLatestDialog() as GamePassDialog
        (pass.binding as GamePassBinding).ivNext.performClick()
        idle()
        // The level, the title and a 48-tile board all move on together after Next.
        assertEquals(2, activity.level)
        assertEquals("Level 2", activity.levelTitleView!!.text.toString())
        assertEquals(48, inPlay(view).size)
        // The level reached is where the game opens next time.
        assertEquals(2, Robolectric.buildActivity(TaltaLinActivity::class.java).setup().get().level)
        play(view, false)
        // The losing play fills all SLOTS, and that brings up the failed dialog.
        assertEquals(TaltaLinView.SLOTS, view.tiles.size)
        val failed = ShadowDialog.getLatestDialog() as GameFailedDialog
        (failed.binding as GameFailedBinding).ivRestart.performClick()
        idle()
        assertTrue(view.tiles.isEmpty())
        // Restart empties the slots and lays out the same 48 tiles again.
        assertEquals(48, inPlay(view).size)
    }

    @Test
    fun exitOnTheLossDialogLeavesTheGame() {
        val (activity, view) = game(2)
        play(view, false)
        val failed = ShadowDialog.getLatestDialog() as GameFailedDialog
        (failed.binding as GameFailedBinding).ivExit.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun toolsSpendTheirCounts() {
        val (_, view) = game(2)
        val tools = view.getChildAt(1)
        // Two tiles of different kinds go into the slots, so pin-top lifts both. The pin-top count
        // drops from 2 to 1.
        free(view).distinctBy { kind(it) }.take(2).forEach { it.performClick() }
        idle()
        tools.findViewById<android.view.View>(R.id.sheep_pin_top).performClick()
        assertTrue(view.tiles.isEmpty())
        assertEquals(2, view.pinnedViews.size)
        assertEquals(1, SheepStore.prefs.getInt("pinTopCount", 0))
        // Tapping a pinned tile puts it back into the slots.
        view.pinnedViews.first().performClick()
        assertEquals(1, view.tiles.size)

        val before = inPlay(view).map { kind(it) }.sorted()
        tools.findViewById<android.view.View>(R.id.sheep_refresh).performClick()
        // Refresh reshuffles the board but keeps the same kinds. Its count text falls from 2 to 1.
        assertEquals(before, inPlay(view).map { kind(it) }.sorted())
        assertEquals("1", view.refreshCountText.text.toString())

        val taken = view.tiles.first()
        tools.findViewById<android.view.View>(R.id.sheep_last_step).performClick()
        // Last step moves the only slotted tile out of the slots and into the pinned views. Its
        // count falls from 2 to 1.
        assertFalse(taken in view.tiles)
        assertTrue(taken in view.pinnedViews)
        assertEquals(1, SheepStore.prefs.getInt("lastStepCount", 0))
    }

    @Test
    fun aToolAtZeroGetsItsAnswer() {
        // All three tool counts start at 0 here.
        val (_, view) = game(2, 0)
        val tools = view.getChildAt(1)
        assertEquals("+", view.pinTopText.text.toString())
        tools.findViewById<android.view.View>(R.id.sheep_pin_top).performClick()
        assertEquals(view.context.getString(R.string.sheep_tool_none), ShadowToast.getTextOfLatestToast())
        tools.findViewById<android.view.View>(R.id.sheep_refresh).performClick()
        idle()
        // With no refreshes left, a tap on refresh still ends with a count of 1 once the looper
        // has idled.
        assertEquals(1, view.refreshCount)
    }

    @Test
    fun backShowsRateUsOnceThenSettingsWhoseHomeLeaves() {
        val (activity, _) = game()
        // The first back press shows the rating dialog. After that is dismissed, back opens
        // settings, and its home button starts the start screen and finishes the game.
        activity.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is RateUsDialog)
        ShadowDialog.getLatestDialog().dismiss()
        activity.onBackPressed()
        val settings = ShadowDialog.getLatestDialog() as AppSettingDialog
        (settings.binding as AppSettingBinding).homeImg.performClick()
        idle()
        assertEquals(SheepStartGameActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
