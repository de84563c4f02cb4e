package com.facebook.internal

import android.view.View
import com.cyrenex.animal.game.WebGameListActivity

/**
 * One listener class serves many buttons. kind picks the branch, and target must be the type that
 * branch casts to.
 */
class t0_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The web game list's back button.
            2 -> (target as WebGameListActivity).finish()
        }
    }
}
