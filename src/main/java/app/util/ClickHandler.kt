package app.util

import android.view.View
import com.cyrenex.animal.game.sheep.SheepStartGameActivity

/**
 * Click listener that runs the action selected by [kind] on the [target] it was created for.
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The sheep start screen's settings button opens its settings dialog.
            11 -> (target as SheepStartGameActivity).showExitDialog()
        }
    }
}
