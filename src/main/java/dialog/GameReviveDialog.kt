/*
 * Builds a revive dialog from the `game_receive_dialog` layout, which must hold three text views,
 * and binds two of them. Lookups run in order, and the first null result throws an exception
 * naming that view. The revive text gets a `t0_2` listener and the skip text gets a
 * `ClickDispatcher`, each built from this dialog and a number.
 */
package dialog

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.internal.t0_2
import com.puzzle.lucky.match.R
import app.binding.LinearTextBinding
import dialog2.BaseDialog
import app.tasks.ClickDispatcher

class GameReviveDialog(
    activity: Activity,
    useTime: String
) : BaseDialog<ViewBinding>(activity) {
    // Inflates the layout and binds its views, failing on the first missing one.
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.game_receive_dialog, null, false)
        // `missingId` is set before each lookup, so a null result leaves it naming the view that
        // is absent.
        var missingId = R.id.text_revive
        val textRevive = ViewBindings.findChildViewById(view, R.id.text_revive) as TextView?
        if (textRevive != null) {
            missingId = R.id.text_score
            // `text_score` is required to exist but is not stored in the binding.
            if (ViewBindings.findChildViewById(view, R.id.text_score) as TextView? != null) {
                missingId = R.id.text_skip
                val textSkip = ViewBindings.findChildViewById(view, R.id.text_skip) as TextView?
                if (textSkip != null) {
                    // The root must be a `LinearLayout`, or the cast throws ClassCastException.
                    return LinearTextBinding(view as LinearLayout, textRevive, textSkip)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * With safe calls, a null binding means no listener is set.
     */
    override fun bindListeners() {
        (binding as LinearTextBinding?)?.firstText?.setOnClickListener(t0_2(this, 7))
        (binding as LinearTextBinding?)?.secondText?.setOnClickListener(ClickDispatcher(this, 8))
    }

    override fun configure() {
        setCancelable(true)
    }

    /**
     * Nothing is bound here, so the score text keeps its layout value.
     */
    override fun bindData() {
    }
}
