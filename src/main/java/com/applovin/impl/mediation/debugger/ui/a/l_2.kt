/*
 * Routes clicks from many screens and dialogs through one listener. Each instance pairs a target
 * object with an integer kind, and onClick picks the action for that kind, casting the target to
 * the type that kind expects. Kinds 0 through 11 have their own branches, and any other value
 * falls to the last one. A target whose type does not match its kind throws ClassCastException at
 * click time, so kind and target must be chosen together.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.view.View
import app.dialog.PaySuccessDialog
import app.dialog2.SuccessDialog
import com.inmobi.media.s7_2
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.syberen.activity.SyberenLevelActivity
import com.cyrenex.animal.game.num2048.activity.MainActivity
import com.cyrenex.animal.game.puzzle.activity.FantasyGetCoinActivity
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity
import dialog.Game2048FailDialog
import dialog3.LevelPassDialog
import dialog3.SettingDialog
import dialog3.SettingDialog2
import screens.GameScreen
import sheep.dialog.AppSettingDialog
import sheep.dialog.GamePassDialog
import taltalin.SheepStateListener

/**
 * Both fields are set once, and the target stays strongly referenced for as long as the view keeps
 * this listener.
 */
class l_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Kinds 0 and 1 pass the target and the clicked view to the static a of the target's
            // own class.
            0 -> e_2.a(target as e_2, v)
            1 -> s7_2.a(target as s7_2, v)

            2 -> (target as SyberenLevelActivity).apply {
                startGame(4, 4)
            }
            3 -> (target as PaySuccessDialog).apply {
                dismiss()
            }
            4 -> (target as Game2048FailDialog).apply {
                (activity as MainActivity).gameView.let { it.restart(it.mode, it.rowCount, it.columnCount) }
                dismiss()
            }
            5 -> (target as GameScreen).apply {
                // The screen's own click plays the click sound and pauses the level first.
                onClick(v)
                showExitPrompt()
            }
            6 -> (target as FantasyGetCoinActivity).apply {
                exchangeCoins(200, 3)
            }
            7 -> (target as SettingDialog).apply {
                MyApplication.instance.adLoadManager.playClickSound()
                refreshSoundIcons()
            }
            8 -> (target as LevelPassDialog).apply {
                // Finishes the host activity before dismissing, so the level screen closes along
                // with the dialog.
                activity.finish()
                dismiss()
            }
            9 -> (target as SettingDialog2).apply {
                // Throws unless the host activity is a GameEngineBaseActivity
                activity as GameEngineBaseActivity
                MyApplication.instance.adLoadManager.playSuccessSound()
                updateSoundIcons()
            }
            10 -> (target as AppSettingDialog).apply {
                MyApplication.instance.adLoadManager.playClickSound()
                refreshToggleIcons()
            }
            11 -> (target as GamePassDialog).apply {
                val cb = callback
                if (cb != null) {
                    val game = (cb as SheepStateListener).activity
                    game.gameView?.loadLevel(game.level, true)
                }
                dismiss()
            }
            else -> (target as SuccessDialog).apply {
                dismiss()
                activity.finish()
            }
        }
    }
}
