/*
 * Builds a two-choice dialog from a layout that must hold four text views, binding two of them and
 * attaching a listener to each. `createBinding` stops at the first view that is absent and throws
 * an exception naming it. `bindListeners` uses `ClickDispatcher(this, 8)` for the binding's second
 * text and `d_2(this, 9)` for its first. `bindData` sets nothing, so every text stays as the
 * layout defines it.
 */
package dialog

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.click.ClickDispatcher
import com.applovin.impl.a.a.b.a.d_2
import com.puzzle.lucky.match.R
import app.binding.LinearDoubleTextBinding
import dialog2.BaseDialog

class GameRemoveDialog(
    activity: Activity
) : BaseDialog<ViewBinding>(activity) {

    // Inflates the layout and binds its views, failing on the first missing one.
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.game_remove_dialog, null, false)
        // `missingId` always holds the ID being checked, so the exception below names the view
        // whose lookup returned null.
        var missingId = R.id.text_ok
        val textOk = ViewBindings.findChildViewById(view, R.id.text_ok) as TextView?
        if (textOk != null) {
            missingId = R.id.text_score
            // `text_score` and `text_title` must exist but are not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.text_score) as TextView? != null) {
                missingId = R.id.text_skip
                val textSkip = ViewBindings.findChildViewById(view, R.id.text_skip) as TextView?
                if (textSkip != null) {
                    missingId = R.id.text_title
                    if (ViewBindings.findChildViewById(view, R.id.text_title) as TextView? != null) {
                        // By position, `textOk` is the second constructor argument and `textSkip`
                        // the third.
                        return LinearDoubleTextBinding(view as LinearLayout, textOk, textSkip)
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindListeners() {
        (binding as LinearDoubleTextBinding?)?.secondText?.setOnClickListener(ClickDispatcher(this, 8))
        (binding as LinearDoubleTextBinding?)?.firstText?.setOnClickListener(d_2(this, 9))
    }

    /**
     * A cancelable dialog can be dismissed with the back key, without either text being clicked.
     */
    override fun configure() {
        setCancelable(true)
    }

    override fun bindData() {
    }

}
