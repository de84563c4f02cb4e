package com.facebook.internal

import android.content.Intent
import android.view.View
import app.ads2.RewardedAdManager
import app.dialog2.SuccessDialog
import belnenix.LevelCatalog
import com.cyrenex.animal.game.WebGameListActivity
import com.cyrenex.animal.game.num2048.activity.MainActivity
import com.cyrenex.animal.game.suduku.activity.SudokuGameActivity
import com.cyrenex.animal.game.syberen.activity.SyberenLevelActivity
import dialog.GameReviveDialog

/**
 * Click listener for several screens; kind picks the branch and fixes the type target must have.
 */
class t0_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The web game list's back button.
            2 -> (target as WebGameListActivity).finish()
            3 -> (target as SyberenLevelActivity).startGame(5, 5)
            // 2048 revive: a rewarded ad, and when it has paid out, the board loses its 2s and play goes on.
            7 -> (target as GameReviveDialog).apply {
                val game = activity as MainActivity
                val ads = RewardedAdManager.getInstance()
                ads.loadAd(game, object : RewardedAdManager.RewardedLoadListener {
                    override fun onAdLoadSuccess() {
                        ads.interstitialListener = object : RewardedAdManager.RewardedListener {
                            override fun onCompleted() {
                                game.resetBoard()
                                dismiss()
                            }

                            override fun onDismissed() {}
                            override fun onFailed() {}
                        }
                        ads.showAd(game)
                    }

                    override fun onAdLoadFailed() {}
                })
            }
            // Next on the sudoku success dialog: the level after the solved one (moves holds its
            // id), which the solve has just opened.
            16 -> (target as SuccessDialog).apply {
                dismiss()
                val next = LevelCatalog.getDatabase().levelDao().getLevel(moves + 1)
                if (next != null) {
                    activity.startActivity(Intent(activity, SudokuGameActivity::class.java)
                        .putExtra("difficult_level", next.difficultLevel).putExtra("play_game_level", next.level))
                }
                activity.finish()
            }
        }
    }
}
