/*
 * Routes a click to one of many screens and dialogs, picked by the integer action fixed at
 * construction, and casts target to the type that branch expects. Branches act on their target and
 * on app-wide objects such as the sound player held by MyApplication, PrefsManager and
 * RewardedAdManager. Action and target type must be paired correctly when the listener is built,
 * or the cast throws ClassCastException at click time. Any action outside 0 to 18, negatives
 * included, falls through to the RateUsDialog branch.
 */
package com.applovin.impl.a.a.b.a

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.widget.Toast

import app.ads2.RewardedAdManager
import app.gift.callback.AlphaUpdateListener
import app.gift.callback.FirstOpenAdapter
import dialog.GameRemoveDialog
import dialog3.FailedVideoDialog
import dialog3.LevelPassDialog
import dialog3.ItemRewardDialog
import gameplay.LevelPassHandler
import app.dialog.ExitDialog2
import app.dialog.UnlockedGiftDialog
import storage.PrefsManager
import app.dialog2.RateUsDialog
import sheep.dialog.GameFailedDialog
import taltalin.SheepEventListener
import prefs.LevelProgressStore
import dialog2.UnlockDialog

import com.facebook.login.g_2
import com.cyrenex.animal.game.BoxMainActivity
import com.cyrenex.animal.game.FeedbackActivity
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.UrlMainActivity
import com.cyrenex.animal.game.WebGameListActivity
import com.cyrenex.animal.game.syberen.activity.SyberenLevelActivity
import com.cyrenex.animal.game.lianlian.LianMainActivity
import com.cyrenex.animal.game.lianlian.view.GameMainView
import com.cyrenex.animal.game.lianlian.view.MapMenuView
import com.cyrenex.animal.game.num2048.activity.MainActivity
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.puzzle.activity.FantasyGameMapActivity
import com.cyrenex.animal.game.puzzle.activity.FantasyPolicyWebViewActivity
import com.cyrenex.animal.game.sheep.TaltaLinActivity
import com.cyrenex.animal.game.sheep.SheepStartGameActivity
import com.cyrenex.animal.game.suduku.activity.SudokuDifficultLevelActivity
import com.cyrenex.animal.game.suduku.activity.SudokuGameActivity
import com.puzzle.lucky.match.R

/**
 * Both properties are fixed at construction, so each instance runs one branch for its whole life,
 * and target is held as Any so that one class can serve every branch.
 */
class d_2(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The action id selects which screen's or dialog's click handling runs on the target.
        when (action) {
            0 -> c_2.a(target as c_2, v)
            1 -> {
                val fragment = target as g_2
                fragment.f()
            }
            2 -> {
                val activity = target as BoxMainActivity
                // The static flag is set before the activity is started, so it already reads true
                // when LianMainActivity comes up, and it stays set after this click.
                MapMenuView.fromBoxMain = true
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK)
                activity.startActivity(Intent(activity, LianMainActivity::class.java))
            }
            3 -> {
                val activity = target as FeedbackActivity
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK)
                // Only text longer than 25 characters shows the success toast and closes the
                // screen; exactly 25 characters leaves it open with no message.
                if (activity.feedbackInput.text.toString().length > 25) {
                    Toast.makeText(activity.baseContext, activity.getString(R.string.feedback_success), Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
            }
            4 -> {
                val activity = target as WebGameListActivity
                val intent = Intent(activity, UrlMainActivity::class.java)
                // The stored link under key "FUn_Game_Tab_link" is passed unchanged to
                // UrlMainActivity as the "URL_LINK" extra.
                intent.putExtra("URL_LINK", PrefsManager.getString("FUn_Game_Tab_link"))
                activity.startActivity(intent)
            }
            5 -> {
                val activity = target as SyberenLevelActivity
                // A stored value of 0 for the level 7 key opens the unlock dialog for level 7; any
                // other value starts the game with 7 as both arguments.
                if (prefs.LevelProgressStore.getInt(activity, "GAME_Klotsk_LEVEL_07") == 0) {
                    UnlockDialog(activity, 7).show()
                } else {
                    activity.startGame(7, 7)
                }
            }
            6 -> (target as UnlockedGiftDialog).dismiss()
            7 -> {
                val dialog = target as ExitDialog2
                // The listener runs first with the same clicked view, then the dialog closes; with
                // no listener set the dialog just closes.
                dialog.watchVideoListener?.onClick(v)
                dialog.dismiss()
            }
            8 -> {
                val gameView = target as GameMainView
                // This runs only while guideImg2 is disabled. Disabling guideImg3,
                // hiding the pointing finger and fading the link view in follow one after another.
                if (!gameView.guideImg2.isEnabled) {
                    gameView.guideImg3.isEnabled = false
                    gameView.guideImg2.background = null
                    gameView.guideImg3.setBackgroundResource(R.mipmap.fruit_bg)
                    gameView.stopFingerAnimation()
                    gameView.guideFinger1Img.visibility = View.GONE
                    val linkView = gameView.findViewById<View>(R.id.link_4_view)
                    // The link view's alpha goes from 0 to 1 over 1000 ms, and
                    // FirstOpenAdapter handles the end of the animation.
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    animator.duration = 1000L
                    animator.addUpdateListener(AlphaUpdateListener(linkView))
                    animator.addListener(FirstOpenAdapter(gameView, linkView))
                    animator.start()
                }
            }
            9 -> {
                val dialog = target as GameRemoveDialog
                (dialog.activity as MainActivity).resetBoard()
                dialog.dismiss()
            }
            10 -> (target as FantasyGameMapActivity).openSmartClear()
            11 -> (target as FantasyPolicyWebViewActivity).finish()
            12 -> {
                val dialog = target as FailedVideoDialog
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK)
                // The progress bar doubles as a busy flag: a load starts only while it is gone,
                // and making it visible right away stops a second tap from starting another load.
                // A null binding makes the comparison false, so nothing happens.
                if (dialog.binding?.progressBar?.visibility == View.GONE) {
                    RewardedAdManager.getInstance().loadAd(dialog.activity, FailedVideoDialog.AdCallback(dialog))
                    dialog.binding?.progressBar?.visibility = View.VISIBLE
                    dialog.binding?.title?.visibility = View.GONE
                }
            }
            13 -> {
                val dialog = target as LevelPassDialog
                val listener = dialog.listener
                // The next level starts only when a listener is set; the dialog is dismissed
                // either way.
                if (listener != null) {
                    (listener as LevelPassHandler).host.levelController.startNextLevel()
                }
                dialog.dismiss()
            }
            14 -> (target as ItemRewardDialog).dismiss()
            15 -> {
                val activity = target as SheepStartGameActivity
                // The flag makes repeat taps launch the game only once.
                if (!activity.backPressed) {
                    activity.backPressed = true
                    activity.startActivity(Intent(activity, TaltaLinActivity::class.java))
                    activity.finish()
                }
            }
            16 -> {
                val dialog = target as GameFailedDialog
                val listener = dialog.callback
                // With a callback set, its activity is finished before the dialog is dismissed;
                // without one only the dialog closes.
                if (listener != null) {
                    (listener as SheepEventListener).activity.finish()
                }
                dialog.dismiss()
            }
            // The level and number are fixed per branch, so this listener always opens level 2 or
            // enters 1.
            17 -> (target as SudokuDifficultLevelActivity).openLevel(2)
            18 -> (target as SudokuGameActivity).inputNumber(1)
            else -> {
                // Two stars are drawn selected and three unselected, showing a two-of-five rating,
                // and then the dialog closes.
                val dialog = target as RateUsDialog
                dialog.binding?.firstImage?.setImageResource(R.mipmap.select_star)
                dialog.binding?.secondImage?.setImageResource(R.mipmap.select_star)
                dialog.binding?.thirdImage?.setImageResource(R.mipmap.unselect_star)
                dialog.binding?.fourthImage?.setImageResource(R.mipmap.unselect_star)
                dialog.binding?.fifthImage?.setImageResource(R.mipmap.unselect_star)
                dialog.dismiss()
            }
        }
    }
}
