/*
 * Shows a vertical map of 100 levels in rows of seven, with lightning and coin counters above it.
 * On each resume it reads both counters from PrefsStore and derives the unlocked level count from
 * the level DAO. It then rebuilds the list and scrolls to the current row. When one of two AdFlags
 * is set and lightning is left, it goes straight on to the smart-clear game. Tapping an unlocked
 * level opens LevelTipsDialog, whose play action starts that game only if lightning is left. A
 * five-minute CountDownTimer adds one lightning per run and chains itself while the count stays
 * below five.
 */
package com.cyrenex.animal.game.puzzle.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.AnalyticsLogger
import app.binding.MapLayoutBinding

import com.cyrenex.animal.game.BaseActivity
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.popnew.sound.MySoundEvent

import dialog3.LevelTipsDialog
import dialog3.SettingDialog
import dialog3.TurntableDialog

import flags.AdFlags

import jalrania.ClearGameDatabaseHolder

import prefs.PrefsStore

class FantasyGameMapActivity : FantasyGirlBaseActivity<MapLayoutBinding>() {
    /**
     * lightCount and coinCount are cached from PrefsStore in onResume; the timer also raises
     * lightCount and writes it back.
     */
    private var lightCount = 0
    private var coinCount = 0
    private var lightTimer: CountDownTimer? = null
    /**
     * Set before a countdown starts and cleared in onFinish or on failure; startLightTimer returns
     * early while it is true, so the repeated refreshCounters calls share one countdown.
     */
    private var timerRunning = false
    private val START_INDEX = 0
    private val totalLevels = 100
    private var unlockedLevels = ArrayList<Int>()
    private var lightningDialog: LevelTipsDialog? = null
    /**
     * One past the number of cleared levels in the DAO; the adapter acts only on levels up to this
     * number, and it falls back to 1 when the read throws.
     */
    private var unlockedLevelCount = 1
    private val musicHandler = Handler(Looper.getMainLooper())
    /**
     * Posted with a delay in onResume and removed in onPause, so music is not restarted after the
     * screen has been left.
     */
    private val restoreMusicRunnable = Runnable { restoreMusicIfNeeded() }


    override fun createBinding() = MapLayoutBinding.inflate(layoutInflater)
    override fun setupListeners() {
        // The wheel's button opens the wheel (TurntableDialog takes the map; nothing else opens it).
        binding?.turntableImg?.setOnClickListener { TurntableDialog(this).show() }
        binding?.moreCoinTv?.setOnClickListener { openGetCoin() }
        binding?.moreCoinImg?.setOnClickListener { openGetCoin() }
        binding?.coinCountTv?.setOnClickListener { openGetCoin() }
        binding?.settingImg?.setOnClickListener {
            showExitDialog()

        }
        binding?.lightningCountTv?.setOnClickListener {
            // Same rule as the dialog's play button: with no lightning a toast shows instead of
            // the game.
            if (lightCount>0){
                openSmartClear()
            }else{
                Toast.makeText(MyApplication.instance,"no enough lightning",Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun loadLevels() {
        val safeTotalLevels = totalLevels

        // Rounds up to whole rows of seven, so 100 levels give (100 + 6) / 7 = 15 rows.
        val rows = (safeTotalLevels + 6) / 7

        val data = ArrayList<Int>(safeTotalLevels)
        // Each item is a row index, not a level; reversing puts row 14 at adapter position 0 and
        // row 0 at the bottom of the list.
        for (i in 0 until rows) data.add(i)
        data.reverse()

        val unlockedList = ClearGameDatabaseHolder.database.levelDao().all
        unlockedLevels = ArrayList()
        // The adapter takes each cleared level's stars in level order; the DAO lists the highest level first.
        for (i in unlockedList.reversed()) unlockedLevels.add(i?.star!!)

        val adapter = LevelAdapter(data, this, this, unlockedLevels, totalLevels)

        binding?.recyclerPuzzleMap?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerPuzzleMap?.adapter = adapter
    }

    fun openSmartClear() {
        startActivity(Intent(this@FantasyGameMapActivity, FantasySmartClearGameActivity::class.java))
    }

    class LevelAdapter(
        data: List<Int>,
        private val ac: FantasyGameMapActivity,
        activity: Activity,
        unlockedLevels: ArrayList<Int>,
        totalLevels: Int
    ) : com.cyrenex.animal.game.puzzle.activity.LevelAdapter(
        activity, data, unlockedLevels, totalLevels
    ) {
        override fun onLevelChanged(clickedLevel: Int) {
            // Taps on levels above unlockedLevelCount are ignored, so they give neither the dialog
            // nor the click sound.
            if (clickedLevel <= ac.unlockedLevelCount) {
                ac.openLevelWithLightning(clickedLevel)
                MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK)
            }
        }
    }

    private fun scrollToCurrentLevel() {
        if (unlockedLevelCount > totalLevels) return  // خارج الحد لا نحرك

        // Because the rows are reversed, row r sits at position maxRows - r - 1; with 10 unlocked
        // levels, currentRow is 9 / 7 = 1 and the list scrolls to 15 - 1 - 1 = 13.
        val maxRows = (totalLevels + 6) / 7
        val currentRow = (unlockedLevelCount - 1) / 7

        binding?.recyclerPuzzleMap?.scrollToPosition(maxRows - currentRow - 1)
    }

    private fun openLevelWithLightning(level: Int) {
        com.facebook.appevents.l_2.p(this, level)
        lightningDialog = LevelTipsDialog(this, level)
        lightningDialog!!.listener = (object : LevelTipsDialog.LevelTipsListener {
            override fun play() {
                // refreshCounters runs before the game opens, so the counters are redrawn and the
                // refill timer starts if the count is below five.
                if (lightCount > 0) {

                    if (lightCount > 0) {
                        refreshCounters()
                        openSmartClear()
                    }
                } else Toast.makeText(MyApplication.instance, "no enough lightning", Toast.LENGTH_SHORT).show()

            }
        })
        lightningDialog?.show()
    }


    fun openGetCoin() {
        startActivity(Intent(this, FantasyGetCoinActivity::class.java))
    }


    @SuppressLint("SetTextI18n")
    private fun showExitDialog() {
        var dialog = SettingDialog(this)
        // Only one action is wired: choosing it in the settings dialog closes the map.
        dialog.listener = (object : SettingDialog.OnActionListener {
            override fun onAction() {
                finish()
            }

        })
        dialog.show()
    }

    override fun initData() {
        AnalyticsLogger.logEvent("open_Fruit_game")
        // Both flags start cleared, so the first onResume takes the plain branch, which only
        // rebuilds the map and schedules music.
        AdFlags.isStopMusic = false
        AdFlags.isOpenGame = false
        window.statusBarColor = Color.BLACK
    }

    override fun onResume() {
        super.onResume()

        lightCount = PrefsStore.Holder.instance.getInt("light_count", 0)
        coinCount = PrefsStore.Holder.instance.getInt("coin_count", 0)
        // Each flag is cleared before its branch runs, so the jump to the smart-clear game happens
        // once each time a flag is set.
        if (AdFlags.isStopMusic) {
            AdFlags.isStopMusic = false
            unlockedLevelCount = try {
                ClearGameDatabaseHolder.database.levelDao().all.size + 1
            } catch (e: Exception) {
                1
            }
            com.facebook.appevents.l_2.p(this, unlockedLevelCount)
            refreshCounters()
            loadLevels()
            scrollToCurrentLevel()
            if (lightCount>0){

                refreshCounters()
                openSmartClear()

            }

        } else if (AdFlags.isOpenGame) {
            AdFlags.isOpenGame = false
            unlockedLevelCount = try {
                ClearGameDatabaseHolder.database.levelDao().all.size + 1
            } catch (e: Exception) {
                1
            }
            com.facebook.appevents.l_2.p(this, unlockedLevelCount)
            refreshCounters()
            loadLevels()
            scrollToCurrentLevel()
            if (lightCount>0){
                refreshCounters()
                openSmartClear()

            }
        } else {
            // On a plain return the map is rebuilt and the music comes back 800 ms later instead
            // of at once.
            unlockedLevelCount = try {
                ClearGameDatabaseHolder.database.levelDao().all.size + 1
            } catch (e: Exception) {
                1
            }
            refreshCounters()
            loadLevels()
            scrollToCurrentLevel()
            musicHandler.postDelayed(
                restoreMusicRunnable, 800
            ) // small delay
        }
    }

    /** Restarts the music paused in onPause; resumeMusic leaves it off if the player turned music off. */
    private fun restoreMusicIfNeeded() {
        MyApplication.instance.adLoadManager.resumeMusic()
    }

    override fun onPause() {
        super.onPause()
        musicHandler.removeCallbacks(restoreMusicRunnable)
        // Pausing here pairs with the delayed resume posted in onResume.
        MyApplication.instance.adLoadManager?.pauseMusic()
    }

    override fun onPostSetup() {

    }

    override fun onBackPressed() {
        showExitDialog()
    }

    private fun startLightTimer() {
        try {

            if (timerRunning) return
            timerRunning = true
            // Runs for five minutes, ticking once a second.
            lightTimer = object : CountDownTimer((5 * 60 * 1000).toLong(), 1000) {
                @SuppressLint("SetTextI18n", "DefaultLocale")
                override fun onTick(millisUntilFinished: Long) {
                    // The countdown replaces the number only while no lightning is left. For
                    // example, 125000 ms remaining gives 2 minutes and 5 seconds, shown as 02:05.
                    if (lightCount <= 0) {
                        val minutes = millisUntilFinished % (1000 * 60 * 60) / (1000 * 60)
                        val seconds = millisUntilFinished / 1000 % 60
                        binding?.lightningCountTv?.text =
                            String.format("%02d:%02d", minutes, seconds)
                    }
                }

                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    try {
                        timerRunning = false
                        // Re-reads the stored count before adding one, so a value saved elsewhere
                        // during the countdown is kept; the timer keeps restarting until the count
                        // reaches five.
                        lightCount = PrefsStore.Holder.instance.getInt("light_count", 0)
                        lightCount++
                        binding?.lightningCountTv?.text = lightCount.toString()
                        PrefsStore.Holder.instance
                            .putInt("light_count", lightCount, false)
                        if (lightCount < 5) startLightTimer()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
            timerRunning = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshCounters() {
        binding?.lightningCountTv?.text = lightCount.toString()
        binding?.coinCountTv?.text = coinCount.toString()
        // The refill runs only below five, so at five or more no countdown starts and the number
        // stays shown.
        if (lightCount < 5) {
            startLightTimer()
        }
    }

    override fun updateViews() {

    // Rebuilds the list only; the counters and the scroll position are set in onResume.
    loadLevels()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from writing to prefs and the views after the screen
        // is gone.
        try {
            lightTimer?.cancel() // أوقف التايمر
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
