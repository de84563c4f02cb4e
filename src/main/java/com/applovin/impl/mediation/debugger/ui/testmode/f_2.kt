package com.applovin.impl.mediation.debugger.ui.testmode

import android.app.Dialog
import android.view.View
import app.dialog2.RateUsDialog
import com.puzzle.lucky.match.R
import com.cyrenex.animal.game.syberen.activity.SyberenLevelActivity
import dialog2.UnlockDialog
import prefs.LevelProgressStore

/**
 * Click listener for several screens; kind picks the branch and fixes the type target must have.
 */
class f_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> {
                val activity = target as SyberenLevelActivity
                // 8x8 opens only once GAME_Klotsk_LEVEL_08 is set; until then it offers the unlock.
                if (LevelProgressStore.getInt(activity, "GAME_Klotsk_LEVEL_08") == 0) {
                    UnlockDialog(activity, 8).show()
                } else {
                    activity.startGame(8, 8)
                }
            }
            14 -> (target as RateUsDialog).apply {
                // Four stars marked, then the store opens.
                binding?.apply {
                    listOf(firstImage, secondImage, thirdImage, fourthImage, fifthImage).forEachIndexed { i, star ->
                        star.setImageResource(if (i < 4) R.mipmap.select_star else R.mipmap.unselect_star)
                    }
                }
                openStore()
            }
            // The link game's video-gift dialog: its close image.
            7 -> (target as Dialog).dismiss()
        }
    }
}
