/*
 * One click listener serves many screens: the constructor fixes a target object and an integer
 * kind, and each click casts the target to the type that kind expects and runs that branch. Kinds
 * 0 and 1 wrap Facebook widget handling in CrashGuard checks, so errors are reported there instead
 * of reaching the caller. Other kinds dismiss dialogs, start activities, request rewarded ads,
 * play sounds, update a tile-refresh counter or undo a sudoku move. Nothing checks the target
 * against the kind at construction, so a mismatched pair throws ClassCastException only when
 * clicked.
 */
package app.tasks

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import com.facebook.FacebookButtonBase
import com.facebook.login.widget.ToolTipPopup
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.UrlMainActivity
import com.cyrenex.animal.game.WebGameListActivity
import com.cyrenex.animal.game.syberen.activity.SyberenLevelActivity
import com.cyrenex.animal.game.lianlian.view.GameMainView
import com.cyrenex.animal.game.num2048.activity.MainActivity
import com.cyrenex.animal.game.popnew.game.player.booster.BoosterManager
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.puzzle.activity.FantasyGetCoinActivity
import com.cyrenex.animal.game.sheep.view.TaltaLinView
import com.cyrenex.animal.game.suduku.activity.SudokuGameActivity
import com.puzzle.lucky.match.R
import app.crash.CrashGuard
import app.dialog.ShopDialog
import app.dialog.LockedGiftDialog
import app.dialog.RewardAdListener
import app.dialog.PayAdCallback
import dialog2.UnlockDialog
import dialog2.LoadRewardDialog
import app.dialog2.RateUsDialog
import app.ads2.RewardedAdManager
import app.ads3.RewardVideoAdManager
import app.gift.callback.TripleAlphaUpdateListener
import app.gift.callback.ViewFadeAdapter
import app.binding.LevelPassDialogBinding
import app.binding.SudokuGameBinding
import storage.PrefsManager
import sudoku.Cell
import sudoku.Board
import command.Command
import command.SetCellCommand
import command.NoteCommand
import dialog.Game2048FailDialog
import dialog.GameReviveDialog
import dialog3.LevelPassDialog
import dialog3.SettingDialog
import dialog3.TurntableDialog
import sheep.dialog.AppSettingDialog
import java.util.Stack

/**
 * Click listener that runs the handler selected by [kind] on [target].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any kind outside 0 to 16, negative values included, falls to the else branch and expects
        // a RateUsDialog target.
        when (kind) {
            0 -> {
                val button = target as FacebookButtonBase
                // When CrashGuard.isTracked reports the button class, the click returns at once
                // and neither the logging step nor either listener runs.
                if (CrashGuard.isTracked(FacebookButtonBase::class.java)) {
                    return
                }
                try {
                    val context = button.context
                    // This per-instance check gates only the logging step; the listener dispatch
                    // below runs either way.
                    if (!CrashGuard.isTracked(button)) {
                        try {
                            val logger = com.facebook.appevents.j_2(context, null)
                            val valueToSum = button.t
                            // The logger is built on every click, but its f call runs only while
                            // SdkCore.isLoggingEnabled returns true.
                            if (SdkCore.isLoggingEnabled()) {
                                logger.f(valueToSum, null)
                            }
                        } catch (th: Throwable) {
                            // A logging error is reported against the button instance and does not
                            // stop the listener dispatch that follows.
                            CrashGuard.reportCrash(th, button)
                        }
                    }
                    // v takes priority, and u is called only when v is null, so at most one of
                    // them runs per click.
                    val onClickListener = button.v
                    if (onClickListener != null) {
                        onClickListener.onClick(v)
                    } else {
                        button.u?.onClick(v)
                    }
                } catch (th2: Throwable) {
                    // A failure anywhere in the outer block, the listener call included, is
                    // reported against the class rather than the instance.
                    CrashGuard.reportCrash(th2, FacebookButtonBase::class.java)
                }
            }
            1 -> {
                val popup = target as ToolTipPopup
                // Same guard as kind 0: a tracked ToolTipPopup class turns the click into a no-op.
                if (CrashGuard.isTracked(ToolTipPopup::class.java)) {
                    return
                }
                try {
                    popup.a()
                } catch (th3: Throwable) {
                    CrashGuard.reportCrash(th3, ToolTipPopup::class.java)
                }
            }
            2 -> {
                val listActivity = target as WebGameListActivity
                val intent = Intent(listActivity, UrlMainActivity::class.java)
                // The link stored under the "FUn_Game_home_link" preference is handed to
                // UrlMainActivity as its "URL_LINK" extra.
                intent.putExtra("URL_LINK", PrefsManager.getString("FUn_Game_home_link"))
                listActivity.startActivity(intent)
            }
            3 -> {
                val activity = target as SyberenLevelActivity
                activity.startGame(6, 6)
            }
            4 -> {
                val dialog = target as UnlockDialog
                dialog.dismiss()
            }
            5 -> {
                val dialog2 = target as LockedGiftDialog
                dialog2.dismiss()
            }
            6 -> {
                val dialog3 = target as ShopDialog
                // A null adTypeData counts as not a country ad and makes the quota 3. With
                // adShownCount 3 the check is 3 <= 3 and the AdMob path runs; with 4 the else path
                // runs.
                val isCountryAd = dialog3.adTypeData?.countryAdType == 1
                // Outside the country ad setup, the AdMob manager is used until its quota (default 3) is used up
                if (!isCountryAd && dialog3.adShownCount <= (dialog3.adTypeData?.admobCount ?: 3)) {
                    // Both paths show a loading dialog first and pass it, along with the shop
                    // dialog, to the ad callback.
                    val loadRewardDialog = LoadRewardDialog(dialog3.activity)
                    loadRewardDialog.show()
                    RewardedAdManager.getInstance().loadAd(
                        dialog3.activity,
                        RewardAdListener(dialog3, loadRewardDialog)
                    )
                } else {
                    val loadRewardDialog = LoadRewardDialog(dialog3.activity)
                    loadRewardDialog.show()
                    // This path is taken for the country ad type or once the shown count is above
                    // the quota.
                    RewardVideoAdManager.getInstance(dialog3.activity).showAd(
                        dialog3.activity,
                        PayAdCallback(dialog3, loadRewardDialog)
                    )
                }
            }
            7 -> {
                target as GameMainView
                val view = target
                // The guide step runs only while guideImg1 is disabled; clicks while it is enabled
                // do nothing.
                if (!view.guideImg1.isEnabled) {
                    view.guideImg4.isEnabled = false
                    view.guideImg1.background = null
                    view.guideImg4.setBackgroundResource(R.mipmap.fruit_bg)
                    view.stopGuideAnimation()
                    view.guideFingerImg.setVisibility(View.GONE)
                    val link1View = view.findViewById<View>(R.id.link_1_view)
                    val link2View = view.findViewById<View>(R.id.link_2_view)
                    val link3View = view.findViewById<View>(R.id.link_3_view)
                    val linkPathGroup = view.findViewById<View>(R.id.link_path_group)

                    // Animates a value from 0 to 1 over one second. The three link views go to the
                    // update listener, and the view and path group go to the end adapter.
                    val fadeInAnim = ValueAnimator.ofFloat(0f, 1f)
                    fadeInAnim.setDuration(1000L)

                    fadeInAnim.addUpdateListener(TripleAlphaUpdateListener(link1View, link2View, link3View))

                    fadeInAnim.addListener(ViewFadeAdapter(view, linkPathGroup))
                    fadeInAnim.start()
                }
            }
            8 -> {
                val reviveDialog = target as GameReviveDialog
                // The revive dialog's activity must be the 2048 MainActivity. Its score goes to the
                // fail dialog as text.
                val activity = reviveDialog.activity as MainActivity
                Game2048FailDialog(activity, "${activity.savedScore}").show()
                // The fail dialog is shown before this one is dismissed.
                reviveDialog.dismiss()
            }
            9 -> {
                // All booster click handling is delegated to the static handleClick.
                BoosterManager.handleClick(target as BoosterManager)
            }
            10 -> {
                val activity2 = target as FantasyGetCoinActivity
                activity2.exchangeCoins(500, 10)
            }
            11 -> {
                val dialog4 = target as SettingDialog
                // The listener is optional, and the dialog is dismissed after it runs whether or
                // not one is set.
                val listener = dialog4.listener
                if (listener != null) {
                    listener.onAction()
                }
                dialog4.dismiss()
            }
            12 -> {
                val dialog5 = target as LevelPassDialog
                // The click sound plays on every click, even when the ad request below is skipped.
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK)
                // Only start a rewarded ad when none is loading yet
                if ((dialog5.binding as LevelPassDialogBinding?)?.progressBar?.visibility == View.GONE) {
                    // After the request starts, the progress bar is shown, so repeat clicks skip
                    // this block until something hides it again. A null binding makes the check
                    // compare null with GONE, which is false, so no ad starts.
                    RewardedAdManager.getInstance().loadAd(dialog5.activity, LevelPassDialog.PassWatchAdListener(dialog5))
                    (dialog5.binding as LevelPassDialogBinding?)?.progressBar?.visibility = View.VISIBLE
                    (dialog5.binding as LevelPassDialogBinding?)?.imageVideo?.visibility = View.GONE
                    (dialog5.binding as LevelPassDialogBinding?)?.playTvFree?.text = ""
                }
            }
            13 -> {
                val dialog6 = target as TurntableDialog
                dialog6.dismiss()
            }
            14 -> {
                val gameView = target as TaltaLinView
                MyApplication.instance.adLoadManager.play(MySoundEvent.BOMB_EXPLODE)
                // The bomb sound plays in both cases. With refreshCount 1 the count drops to 0,
                // the tiles refresh, the text becomes "+" and 0 is saved. With refreshCount 0,
                // requestProp("refresh") runs instead.
                var count = gameView.refreshCount
                if (count > 0) {
                    count--
                    gameView.refreshCount = count
                    gameView.refreshTiles(gameView.tiles, false)
                    val remaining = gameView.refreshCount
                    if (remaining == 0) {
                        gameView.refreshCountText.text = "+"
                    } else {
                        gameView.refreshCountText.text = remaining.toString()
                    }
                    // The new count is saved under "refreshCount" after each use.
                    sheepdata.SheepStore.save("refreshCount", gameView.refreshCount)
                } else {
                    gameView.requestProp("refresh")
                }
            }
            15 -> {
                val dialog7 = target as AppSettingDialog
                // Same flow as kind 11: the optional listener runs first, then the dialog is
                // dismissed.
                val listener = dialog7.listener
                if (listener != null) {
                    listener.onAction()
                }
                dialog7.dismiss()
            }
            16 -> {
                val activity3 = target as SudokuGameActivity
                val game = activity3.game
                // The undo block runs only when a game exists and its history is not empty; the
                // inner null and empty checks repeat that test.
                if (game != null && (game.history.commands as Stack<*>).size != 0) {
                    val game1 = activity3.game
                    if (game1 != null) {
                        val history = game1.history
                        // pop removes the newest command before its undo runs, and notifyChanged
                        // is then called on the board.
                        if (!(history.commands as Stack<*>).empty()) {
                            ((history.commands as Stack<*>).pop() as Command).undo()
                            (history.board as Board).notifyChanged()
                        }
                    }
                    // Select the cell touched by the newest remaining command
                    val commands = activity3.game!!.history.commands as Stack<*>
                    var cell: Cell? = null
                    // Walks from the top of the stack, the newest command, downward. The first
                    // SetCellCommand or NoteCommand decides the cell and other command types are
                    // skipped. An empty history selects nothing.
                    val iterator = commands.listIterator(commands.size)
                    while (iterator.hasPrevious()) {
                        val command = iterator.previous() as Command
                        if (command is SetCellCommand) {
                            cell = command.getCell()
                            break
                        }
                        if (command is NoteCommand) {
                            cell = command.getCell()
                            break
                        }
                    }
                    // If no cell command remains, or the binding or its gameView is null, the
                    // current selection is left as it is.
                    if (cell != null) {
                        val binding = activity3.binding as SudokuGameBinding?
                        if (binding != null) {
                            binding.gameView?.selectCell(cell.row, cell.column)
                        }
                    }
                }
            }
            else -> {
                // Only dismisses the RateUsDialog target.
                val dialog8 = target as RateUsDialog
                dialog8.dismiss()
            }
        }
    }
}
