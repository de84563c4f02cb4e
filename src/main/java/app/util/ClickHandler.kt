package app.util

import android.view.View
import com.cyrenex.animal.game.syberen.activity.SyberenLevelActivity
import dialog2.UnlockDialog
import prefs.LevelProgressStore

/**
 * Click listener for several screens; kind picks the branch and fixes the type target must have.
 */
class ClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                val activity = target as SyberenLevelActivity
                // The locked 8x8 tile offers the unlock; once unlocked it opens the board.
                if (LevelProgressStore.getInt(activity, "GAME_Klotsk_LEVEL_08") == 0) {
                    UnlockDialog(activity, 8).show()
                } else {
                    activity.startGame(8, 8)
                }
            }
        }
    }
}
