/*
 * Routes clicks for many unrelated screens, dialogs and game views through one listener type: each
 * ClickDispatcher holds a target object and an integer kind, and onClick picks a branch by kind,
 * casts the target to the type that branch expects and runs its action. The kind must match the
 * target's type, because every branch casts without checking and a mismatch throws
 * ClassCastException at click time. Branches share persistent state through PrefsStore,
 * LevelProgressStore, PrefsManager and SheepStore. Several branches hand control to ad managers
 * together with listener objects that carry the dialog on.
 */
package app.click

import app.ads2.InterstitialAdManager
import app.ads2.RewardedAdManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.k_2
import androidx.appcompat.widget.l_2
import app.binding.ImageButtonBinding
import app.binding.ProgressTextBinding
import app.binding.SudokuGameBinding
import com.cyrenex.animal.game.BoxMainActivity
import com.cyrenex.animal.game.FeedbackActivity
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.SettingsActivity
import com.cyrenex.animal.game.UrlMainActivity
import com.cyrenex.animal.game.WebGameListActivity
import com.cyrenex.animal.game.syberen.activity.SyberenLevelActivity
import com.cyrenex.animal.game.lianlian.view.GameMainView
import com.cyrenex.animal.game.popnew.game.player.booster.BoosterManager
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.puzzle.activity.FantasyGameMapActivity
import com.cyrenex.animal.game.puzzle.activity.FantasyLoginActivity
import com.cyrenex.animal.game.sheep.view.TaltaLinView
import com.cyrenex.animal.game.suduku.activity.SudokuDifficultLevelActivity
import com.cyrenex.animal.game.suduku.activity.SudokuGameActivity
import com.puzzle.lucky.match.R
import app.game.ScoreListener
import dialog2.LoadRewardDialog
import dialog2.UnlockDialog
import dialog3.FailedVideoDialog
import dialog3.LevelPassDialog
import dialog3.TurntableDialog
import dialog3.WatchVideoListener
import java.util.Objects
import dialog.GameRemoveDialog
import storage.PrefsManager
import prefs.LevelProgressStore
import app.dialog2.RateUsDialog
import app.dialog.InterstitialAdListener
import app.dialog.RewardAdLoadListener
import app.dialog.ShopDialog
import app.dialog.UnlockedGiftDialog
import sheepdata.SheepStore
import sheep.dialog.GameFailedDialog
import taltalin.SheepEventListener
import prefs.PrefsStore
import sudoku.Cell
import tile.TileClickListener
import app.ads3.RewardVideoAdManager

/**
 * Click listener that runs the action selected by [kind] on the [target] it was created for.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * The clicked view is never read; every branch works only on the target, so the result depends
     * on kind and target alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 plays the button click sound, then opens the settings screen from the box
                // main activity.
                val _this = target as BoxMainActivity
                Objects.requireNonNull(_this)
                MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK)
                _this.startActivity(Intent(_this, SettingsActivity::class.java))
            }
            1 -> {
                // Kind 1 plays the click sound, then closes the feedback screen the same way a
                // back press would.
                val _this = target as FeedbackActivity
                Objects.requireNonNull(_this)
                MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK)
                _this.onBackPressed()
            }
            2 -> {
                val _this = target as WebGameListActivity
                Objects.requireNonNull(_this)
                // Kind 2 reads the link stored under the given prefs key and passes it to the URL
                // screen as the URL_LINK extra.
                val intent = Intent(_this, UrlMainActivity::class.java)
                intent.putExtra("URL_LINK", PrefsManager.getString("FUn_Game_Message_link"))
                _this.startActivity(intent)
            }
            3 -> {
                val _this = target as SyberenLevelActivity
                // Kind 3 gates level 7. A stored value of 0 under the level-7 key means locked, so
                // the unlock dialog opens with variant 7; any other value starts the level
                // directly.
                if (prefs.LevelProgressStore.getInt(_this, "GAME_Klotsk_LEVEL_07") == 0) {
                    UnlockDialog(_this, 7).show()
                } else {
                    _this.startGame(7, 7)
                }
            }
            4 -> {
                // Kind 4 runs from the unlock dialog that kind 3 opens.
                val _this = target as UnlockDialog
                _this.activity as SyberenLevelActivity
                RewardedAdManager.getInstance()
                _this.activity as SyberenLevelActivity

                // Storing 1 is what kind 3 reads as unlocked. Variant 7 and variant 8 each write
                // their own key; any other variant writes nothing, but the lock state is still
                // refreshed.
                if (_this.variant == 7) {
                    prefs.LevelProgressStore.putInt(_this.activity, "GAME_Klotsk_LEVEL_07", 1)
                } else if (_this.variant == 8) {
                    prefs.LevelProgressStore.putInt(_this.activity, "GAME_Klotsk_LEVEL_08", 1)
                }
                (_this.activity as SyberenLevelActivity).updateLockState()
            }
            5 -> {
                val _this = target as UnlockedGiftDialog
                val ad = _this.adType
                // Kind 5 picks an ad path. A countryAdType of exactly 1 goes straight to the
                // reward-video manager; a null or any other value first checks today's AdMob show
                // count against a limit.
                val countryAdType = ad?.countryAdType
                if (countryAdType == null || countryAdType != 1) {
                    val o = PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0)
                    // The limit is 3 unless the ad type supplies admobCount. Example: with no ad
                    // type and a count of 3, 3 <= 3 passes and the rewarded ad loads; at a count
                    // of 4 the check fails and the code falls through.
                    var total = 3
                    val adType = _this.adType
                    if (adType != null) {
                        val admobCount = adType.admobCount
                        if (admobCount != null) {
                            total = admobCount
                        }
                    }
                    if (o <= total) {
                        // A loading dialog is shown, and both it and the gift dialog are handed to
                        // RewardAdLoadListener for the load.
                        val pd = LoadRewardDialog(_this.activity)
                        pd.show()
                        RewardedAdManager.getInstance()
                            .loadAd(_this.activity, RewardAdLoadListener(_this, pd))
                        // Returning here stops the reward-video call below from also running on
                        // the same click.
                        return
                    }
                }
                // Reached when the country type is 1 or when today's count is above the limit.
                RewardVideoAdManager.getInstance(_this.activity)
                    .showAd(_this.activity, InterstitialAdListener(_this))
            }
            6 -> {
                val _this = target as ShopDialog
                // Kind 6 clears the flag before dismissing, so the flag is already false while the
                // dismissal runs.
                _this.showExitPrompt = false
                _this.dismiss()
            }
            7 -> {
                val _this = target as GameMainView
                // Kind 7 advances the guide only while guideImg4 is disabled. It disables
                // guideImg2, swaps its background, stops the finger animation and posts the next
                // step 500 ms later.
                if (!_this.guideImg4.isEnabled) {
                    _this.guideImg2.setEnabled(false)
                    _this.guideImg2.setBackgroundResource(R.mipmap.fruit_bg)
                    _this.stopFingerAnimation()
                    _this.handler.postDelayed(k_2(_this, 21), 500L)
                }
            }
            8 -> {
                val _this = target as GameRemoveDialog
                _this.dismiss()
            }
            9 -> {
                // Kind 9 passes the target to BoosterManager's static click handler.
                BoosterManager.handleClick(target as BoosterManager)
            }
            10 -> {
                val _this = target as FantasyGameMapActivity
                _this.openGetCoin()
            }
            11 -> {
                val _this = target as FantasyLoginActivity
                Objects.requireNonNull(_this)
                // Kind 11 opens the game map, then finishes the login screen so that it is no
                // longer on the back stack.
                _this.startActivity(Intent(_this, FantasyGameMapActivity::class.java))
                _this.finish()
            }
            12 -> {
                val _this = target as FailedVideoDialog
                MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK)
                Objects.requireNonNull(_this)
                // Kind 12 sets the callback before it calls showAd, so this dialog's
                // WatchVideoListener is the callback that is in place when the ad is shown.
                InterstitialAdManager.getInstance().callback = WatchVideoListener(_this)
                InterstitialAdManager.getInstance().showAd(_this.activity)
            }
            13 -> {
                val _this = target as LevelPassDialog
                // Kind 13 resumes the game through the listener, which must be a ScoreListener or
                // the cast throws. With no listener, the dialog is only dismissed.
                val listener = _this.listener
                if (listener != null) {
                    (listener as ScoreListener).controller.game.resume()
                }
                _this.dismiss()
            }
            14 -> {
                val _this = target as TurntableDialog
                val store = PrefsStore.Holder.instance
                // Kind 14 spends a stored free spin if one remains. Example: a count of 2 is saved
                // as 1 and the wheel spins; at 0 the rewarded ad loads instead.
                var count = store.getInt("turntable_count", 0)
                Objects.requireNonNull(_this)
                if (count > 0) {
                    count--
                    store.putInt("turntable_count", count, false)
                    _this.spinWheel()
                } else {
                    // With no spins left, the button shows a progress bar, clears its text and
                    // hides its image while the ad loads. The !! calls need a non-null binding
                    // here.
                    val binding = _this.binding as ProgressTextBinding?
                    binding?.progressBar!!.setVisibility(View.VISIBLE)
                    binding?.secondText!!.setText("")
                    binding?.image!!.setVisibility(View.GONE)
                    RewardedAdManager.getInstance()
                        .loadAd(_this.activity, TurntableDialog.TurntableAdListener(_this))
                }
            }
            15 -> {
                val _this = target as TaltaLinView
                Objects.requireNonNull(_this)
                // Kind 15 is the pin-top tool. It plays the bomb sound, then, if uses remain,
                // moves up to three tiles out of the slot row into a pinned row.
                MyApplication.instance
                    .adLoadManager
                    .playSound(MySoundEvent.BOMB_EXPLODE)
                if (_this.pinTopCount > 0) {
                    _this.pinTopCount = _this.pinTopCount - 1
                    val arrayList = ArrayList<ImageView>()
                    var j2: Int
                    // The loop walks the tiles from the end and stops after three or when the list
                    // runs out. Example: with 5 tiles it takes indices 4, 3 and 2, and arrayList
                    // holds them last-first; with 2 tiles it takes both.
                    var i2 = _this.tiles.size - 1
                    var i = 0
                    // Take up to the last three tiles from the slot row
                    while (true) {
                        if (i2 < 0) {
                            break
                        } else if (i == 3) {
                            break
                        } else {
                            val view = _this.tiles[i2]
                            _this.tiles.remove(view)
                            arrayList.add(view)
                            i++
                            i2--
                        }
                    }
                    j2 = 0
                    while (j2 < arrayList.size) {
                        val item = arrayList[j2]
                        // Each taken tile is replaced by a new ImageView that copies its drawable
                        // and picture tag, and the original is removed from the container.
                        val child = ImageView(_this.gameContext)
                        val g2 = (l_2.g(_this.gameContext) / 2) - item.getWidth() / 2 - item.getWidth()
                        val d2 = l_2.d(_this.gameContext, 120F)
                        val layoutParams = item.getLayoutParams() as RelativeLayout.LayoutParams
                        // The location tag stores the old margins plus the loop index. It must be
                        // set before the margins are overwritten below, because the copy reuses
                        // the original's LayoutParams object.
                        child.setTag(
                            R.id.sheepview_imageview_location,
                            arrayOf(
                                (layoutParams.leftMargin + j2).toDouble(),
                                (layoutParams.topMargin + j2).toDouble()
                            )
                        )
                        child.setTag(R.id.sheepview_imageview_degree, 1)
                        child.setTag(
                            R.id.sheepview_imageview_picrescoure,
                            item.getTag(R.id.sheepview_imageview_picrescoure) as Int
                        )
                        _this.container.addView(child)
                        // The copies line up side by side, starting at g2 and spaced one tile
                        // width apart, all at height d2.
                        layoutParams.leftMargin = (item.getWidth() * j2) + g2
                        layoutParams.topMargin = d2
                        child.setLayoutParams(layoutParams)
                        child.setImageDrawable(item.getDrawable())
                        _this.pinnedViews.add(child)
                        _this.container.removeView(item)
                        // Clicks on the pinned copies go through TileClickListener, like those on
                        // other tiles.
                        child.setOnClickListener(TileClickListener(_this, child))
                        j2++
                    }
                    _this.arrangeTiles()
                    // The label reads + when no uses remain and shows the count otherwise; the new
                    // count is then saved to SheepStore.
                    if (_this.pinTopCount == 0) {
                        _this.pinTopText.setText("+")
                    } else {
                        _this.pinTopText.setText(_this.pinTopCount.toString())
                    }
                    SheepStore.save("pinTopCount", _this.pinTopCount)
                } else {
                    // With no uses left, no tile moves and the unavailable-tool path runs with the
                    // key pinTop.
                    _this.showToolUnavailable("pinTop")
                }
            }
            16 -> {
                val _this = target as GameFailedDialog
                // Kind 16 reloads the current level through the callback's activity if a callback
                // is set, then dismisses. The reload is skipped when gameView is null.
                MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_IN)
                val callback = _this.callback
                if (callback != null) {
                    val activity = (callback as SheepEventListener).activity
                    activity.gameView?.loadLevel(activity.level, true)
                }
                _this.dismiss()
            }
            17 -> {
                val _this = target as SudokuDifficultLevelActivity
                // Kind 17 opens difficulty level 1.
                _this.openLevel(1)
            }
            18 -> {
                val _this = target as SudokuGameActivity
                // Kind 18 clears the selected cell by setting its value to 0. Nothing happens if
                // the binding, game view, selected cell or game is missing.
                val binding = _this.binding as SudokuGameBinding?
                var cell: Cell? = null
                if (binding != null) {
                    val gameView = binding.gameView
                    if (gameView != null) {
                        cell = gameView.getSelectedCell()
                    }
                }
                if (cell != null) {
                    val game = _this.game
                    game?.setValue(cell, 0)
                }
            }
            else -> {
                // Every kind outside 0 through 18 lands here. The branch marks the first of five
                // stars as selected and the other four as unselected, opens the store, then
                // dismisses.
                val _this = target as RateUsDialog
                (_this.binding as ImageButtonBinding?)?.firstImage?.setImageResource(R.mipmap.select_star)
                (_this.binding as ImageButtonBinding?)?.secondImage?.setImageResource(R.mipmap.unselect_star)
                (_this.binding as ImageButtonBinding?)?.thirdImage?.setImageResource(R.mipmap.unselect_star)
                (_this.binding as ImageButtonBinding?)?.fourthImage?.setImageResource(R.mipmap.unselect_star)
                (_this.binding as ImageButtonBinding?)?.fifthImage?.setImageResource(R.mipmap.unselect_star)
                _this.openStore()
                _this.dismiss()
            }
        }
    }
}
