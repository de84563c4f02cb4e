package com.facebook.internal

import android.view.View
import com.cyrenex.animal.game.syberen.activity.SyberenLevelActivity

/**
 * Click listener for several screens; kind picks the branch and fixes the type target must have.
 */
class t0_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as SyberenLevelActivity).startGame(5, 5)
        }
    }
}
