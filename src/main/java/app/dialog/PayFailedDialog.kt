/*
 * Shows the pay-failed dialog: createBinding inflates the layout, requires five child views and
 * keeps only the pay_failed_ok_tv text, which bindListeners makes dismiss the dialog. prepareView
 * and bindContent are empty, so the window keeps its default size and the layout shows its own
 * content.
 */
package app.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.HintBinding
import com.puzzle.lucky.match.R

/**
 * 功能：充值失败弹窗
 */
class PayFailedDialog(activity: Activity) : BaseBindingDialog<ViewBinding>(activity) {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.ll_pay_failed_dialog, null, false)
        // id holds the view being looked up, so a missing one can be reported by name
        var id = R.id.image_dialog
        // A failed lookup exits the run block with id still naming the missing view, and the code
        // after the block throws with that view's resource name.
        run {
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.imageView
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.imageView21
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.pay_failed_ok_tv
            val hintText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textView17
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root must be a ConstraintLayout; of the five checked views, only the OK text is
            // kept, as hintText.
            return HintBinding(view as ConstraintLayout, hintText)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun prepareView() {

    }

    override fun bindListeners() {
        (binding as HintBinding?)?.run {
            //事件监听
            hintText?.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun bindContent() {

    }

    companion object {
        const val DEFAULT_STATE = 0

    }
}
