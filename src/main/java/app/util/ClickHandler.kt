package app.util

import android.view.View
import app.dialog2.RateUsDialog
import com.puzzle.lucky.match.R
import com.cyrenex.animal.game.syberen.activity.SyberenLevelActivity
import com.cyrenex.animal.game.sheep.SheepStartGameActivity
import dialog2.UnlockDialog

/**
 * Click listener for several screens; kind picks the branch and fixes the type target must have.
 */
class ClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The 8x8 lock tile, shown while GAME_Klotsk_LEVEL_08 is unset, offers the unlock.
            3 -> UnlockDialog(target as SyberenLevelActivity, 8).show()
            // The sheep start screen's settings button opens its settings dialog.
            11 -> (target as SheepStartGameActivity).showExitDialog()
            15 -> (target as RateUsDialog).apply {
                // Three stars marked, then the dialog closes.
                binding?.apply {
                    listOf(firstImage, secondImage, thirdImage, fourthImage, fifthImage).forEachIndexed { i, star ->
                        star.setImageResource(if (i < 3) R.mipmap.select_star else R.mipmap.unselect_star)
                    }
                }
                dismiss()
            }
        }
    }
}
