/*
 * Shows a non-cancelable result dialog that displays the useTime string passed in. Tapping its
 * primary text dismisses the dialog and then forwards the click to clickListener.
 */
package dialog2

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ResultDialogBinding
import com.puzzle.lucky.match.R

class PassDialog(activity: Activity, val useTime: String) : BaseDialog<ResultDialogBinding>(activity) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Optional; when it is null, a tap only dismisses the dialog.
     */
    var clickListener: View.OnClickListener? = null

    // Looks up the required views and fails naming the first one that is missing.
    override fun createBinding(): ResultDialogBinding {
        val view = layoutInflater.inflate(R.layout.syberen_game_pass_dialog_layout, null, false)
        // id always holds the view being looked up, so the exception names it. For example, if
        // ll_bg exists but next_level_tv does not, id is next_level_tv when the lookup fails.
        var id = R.id.ll_bg
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_bg) != null) {
            id = R.id.next_level_tv
            val nextLevelTv = ViewBindings.findChildViewById<TextView>(view, R.id.next_level_tv)
            if (nextLevelTv != null) {
                id = R.id.use_time_tv
                val useTimeTv = ViewBindings.findChildViewById<TextView>(view, R.id.use_time_tv)
                if (useTimeTv != null) {
                    // The layout root must be a LinearLayout for this cast to work.
                    return ResultDialogBinding(view as LinearLayout, nextLevelTv, useTimeTv)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun configure() {
        // Back press and outside touches do not close it, so the player has to tap the primary
        // text.
        setCancelable(false)
    }

    override fun bindData() {
        binding?.secondaryText?.text = useTime
    }

    override fun bindListeners() {
        binding?.primaryText?.setOnClickListener {
            dismiss()
            // The click is forwarded after dismiss, so clickListener runs while the dialog is
            // already closing.
            clickListener?.onClick(it)
        }
    }
}
