package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View
import dialog.Game2048FailDialog

/**
 * One listener class serves many buttons. kind picks the branch, and target must be the type that
 * branch casts to.
 */
class e_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // 2048 fail dialog, home: leaves the game.
            5 -> (target as Game2048FailDialog).apply {
                dismiss()
                activity.finish()
            }
        }
    }
}
