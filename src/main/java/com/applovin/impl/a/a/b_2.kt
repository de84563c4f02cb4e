/*
 * Holds a click listener whose onClick casts target to the type that clickType expects and runs
 * that case's action. Codes 0 to 3 pass the target and the clicked view to a static helper. The
 * other codes close an activity or dialog, start a level, share text, show a progress state before
 * loading a rewarded ad, restart a board or handle a sound click. A target of the wrong type for
 * its code makes the cast throw.
 */
package com.applovin.impl.a.a

import app.ads2.RewardedAdManager
import android.content.Intent
import android.view.View
import app.binding.FrameProgressBinding
import com.applovin.impl.mediation.debugger.ui.clicks.e_2
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.UrlMainActivity
import com.cyrenex.animal.game.syberen.activity.SyberenLevelActivity
import com.cyrenex.animal.game.puzzle.activity.FantasyGetCoinActivity
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity
import dialog.Game2048FailDialog
import app.dialog2.FailedDialog
import app.game.StatusListener
import dialog3.LevelFailedDialog
import dialog3.SettingDialog
import dialog3.SettingDialog2
import app.dialog.PayFailedDialog
import sheep.dialog.AppSettingDialog
import sheep.dialog.GamePassDialog
import taltalin.SheepStateListener

// Click listener that dispatches to one of several targets, selected by clickType.
class b_2(@JvmField val target: Any?, @JvmField val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any clickType outside 0 to 13 falls to the last branch, so its target must be a
        // FailedDialog.
        when (clickType) {
            0 -> a_2.e(target as a_2?, view)
            1 -> com.applovin.impl.adview.activity.b.a_2.f(target as com.applovin.impl.adview.activity.b.a_2?, view)
            2 -> e_2.b(target as e_2?, view)
            3 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2?, view)
            4 -> {
                val activity = target as UrlMainActivity
                // When backEnabled is false the click is ignored and the activity stays open.
                if (activity.backEnabled) activity.finish()
            }
            5 -> {
                val activity = target as SyberenLevelActivity
                activity.startGame(3, 3)
            }
            6 -> {
                val dialog = target as PayFailedDialog
                dialog.dismiss()
            }
            7 -> {
                val dialog = target as Game2048FailDialog
                // If no app can handle the share action, startActivity throws, and the catch
                // prints the trace and swallows it.
                try {
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.putExtra("android.intent.extra.TEXT",
                        "Let your brilliance soar with our great Number Puzzle! Try it out and have fun! https://play.google.com/store/apps/details?id=com.example.puzzle")
                    intent.type = "text/plain"
                    dialog.activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            8 -> {
                // Each line uses ?. and then !!, so a null binding still throws; binding must be a
                // non-null FrameProgressBinding.
                val activity = target as FantasyGetCoinActivity
                (activity.binding as FrameProgressBinding?)?.progressBar!!.visibility = View.VISIBLE
                (activity.binding as FrameProgressBinding?)?.image!!.visibility = View.GONE
                (activity.binding as FrameProgressBinding?)?.thirdText!!.text = ""
                // The AdLoadCallback bound to this activity shows the ad and receives its outcome.
                RewardedAdManager.getInstance().loadAd(activity, FantasyGetCoinActivity.AdLoadCallback(activity))
            }
            9 -> {
                val dialog = target as SettingDialog
                dialog.dismiss()
            }
            10 -> {
                val dialog = target as LevelFailedDialog
                // With a null listener nothing happens, and the dialog stays open without a
                // restart.
                if(dialog.listener != null){
                    (dialog.listener as StatusListener).activity.board.restart()
                    dialog.dismiss()
                }
            }
            11 -> {
                val dialog = target as SettingDialog2
                val activity = dialog.activity as GameEngineBaseActivity
                // The click sound via adLoadManager plays before the dialog's onSoundClick runs.
                MyApplication.instance.adLoadManager.playClick()
                dialog.onSoundClick()
            }
            12 -> {
                val dialog = target as AppSettingDialog
                dialog.dismiss()
            }
            13 -> {
                val dialog = target as GamePassDialog
                // The listener's activity is finished only when a callback is set, but the dialog
                // below is dismissed either way.
                if (dialog.callback != null) {
                    (dialog.callback as SheepStateListener).activity.finish()
                }
                dialog.dismiss()
            }
            else -> {
                val dialog = target as FailedDialog
                // The same clicked view goes to the dialog's own listener if one is set, and then
                // the dialog is dismissed regardless.
                dialog.clickListener?.onClick(view)
                dialog.dismiss()
            }
        }
    }

}
