package com.facebook.internal

import android.view.View
import app.ads2.RewardedAdManager
import com.cyrenex.animal.game.num2048.activity.MainActivity
import dialog.GameReviveDialog

/**
 * One listener class serves many buttons. kind picks the branch, and target must be the type that
 * branch casts to.
 */
class t0_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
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

                    override fun createBinding() {}
                })
            }
        }
    }
}
