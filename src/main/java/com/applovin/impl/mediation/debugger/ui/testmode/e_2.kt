package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View
import app.dialog2.FailedDialog
import com.cyrenex.animal.game.syberen.activity.SyberenGameActivity
import dialog.Game2048FailDialog

/**
 * Click listener for several screens; kind picks the branch and fixes the type target must have.
 */
class e_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Next on the sliding puzzle's pass dialog: a new shuffled board of the same size.
            3 -> (target as SyberenGameActivity).resetGame()
            // 2048 fail dialog, home: leaves the game.
            5 -> (target as Game2048FailDialog).apply {
                dismiss()
                activity.finish()
            }
            // Close on the sudoku failed dialog: leave the level.
            11 -> (target as FailedDialog).apply {
                dismiss()
                activity.finish()
            }
        }
    }
}
