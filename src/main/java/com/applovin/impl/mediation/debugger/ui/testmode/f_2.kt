package com.applovin.impl.mediation.debugger.ui.testmode

import android.app.Dialog
import android.view.View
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
            // The link game's video-gift dialog: its close image.
            7 -> (target as Dialog).dismiss()
        }
    }
}
