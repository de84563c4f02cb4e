package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View
import app.dialog2.RateUsDialog
import com.puzzle.lucky.match.R
import com.cyrenex.animal.game.syberen.activity.SyberenGameActivity

/**
 * Click listener for several screens; kind picks the branch and fixes the type target must have.
 */
class d_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The sliding puzzle's close button leaves the board.
            4 -> (target as SyberenGameActivity).finish()
            10 -> (target as RateUsDialog).apply {
                // Five stars marked, then the store opens.
                binding?.apply {
                    listOf(firstImage, secondImage, thirdImage, fourthImage, fifthImage).forEachIndexed { i, star ->
                        star.setImageResource(if (i < 5) R.mipmap.select_star else R.mipmap.unselect_star)
                    }
                }
                openStore()
            }
        }
    }
}
