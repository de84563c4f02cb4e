package dialog2

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.IconPanelBinding
import app.click.ClickDispatcher
import com.puzzle.lucky.match.R

/**
 * The close icon dismisses; the unlock icon dismisses and unlocks the size (ClickDispatcher kind 4).
 * configure and bindData add nothing to the base setup.
 */
class UnlockDialog(
    activity: Activity,
    val variant: Int
) : BaseDialog<IconPanelBinding>(activity) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Looks up the required views and fails naming the first one that is missing.
    override fun createBinding(): IconPanelBinding {
        val view = layoutInflater.inflate(R.layout.syberen_unlock_layout, null, false)
        var id = R.id.image_close
        val imageClose = ViewBindings.findChildViewById<ImageView>(view, R.id.image_close)
        if (imageClose != null) {
            id = R.id.image_unlock
            val imageUnlock = ViewBindings.findChildViewById<ImageView>(view, R.id.image_unlock)
            if (imageUnlock != null) {
                id = R.id.privacy_tv
                // privacy_tv must exist in the layout even though it is not kept in the binding.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.privacy_tv) != null) {
                    // The cast requires the layout's root element to be a RelativeLayout.
                    return IconPanelBinding(view as RelativeLayout, imageClose, imageUnlock)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun configure() {
    }

    override fun bindData() {
    }

    override fun bindListeners() {
        // Cancelable keeps its default here, so back also closes this dialog.
        binding?.leftIcon?.setOnClickListener {
            dismiss()
        }
        binding?.rightIcon?.setOnClickListener {
            dismiss()
            ClickDispatcher(this, 4).onClick(it)
        }
    }
}
