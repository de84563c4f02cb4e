/*
 * Shows a confirmation dialog after a purchase, whose only interactive view is an OK label that
 * dismisses it. createBinding checks five children of the inflated layout in order and keeps only
 * the OK label in a TextBinding. The window keeps its default size, and no content is bound.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.TextBinding
import com.puzzle.lucky.match.R
import com.puzzle.lucky.match.R.id as Id

class PaySuccessDialog(activity: Activity) : BaseBindingDialog<ViewBinding>(activity) {

    companion object {
        const val DEFAULT_INDEX : Int = 0
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.ll_pay_success_dialog, null, false)
        // tracks the view checked last so a missing one can be reported
        var missingId = Id.image_dialog
        // missingId is advanced before each lookup, so the exception below names the first missing
        // child; image_dialog, imageView, imageView21 and textView17 are only checked for
        // presence.
        if (ViewBindings.findChildViewById<ImageView>(view, Id.image_dialog) != null) {
            missingId = Id.imageView
            if (ViewBindings.findChildViewById<TextView>(view, Id.imageView) != null) {
                missingId = Id.imageView21
                if (ViewBindings.findChildViewById<ImageView>(view, Id.imageView21) != null) {
                    missingId = Id.pay_success_ok_tv
                    val okTv = ViewBindings.findChildViewById<TextView>(view, Id.pay_success_ok_tv)
                    if (okTv != null) {
                        missingId = Id.textView17
                        if (ViewBindings.findChildViewById<TextView>(view, Id.textView17) != null) {
                            return TextBinding(view as ConstraintLayout, okTv)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun prepareView() {

    }

    override fun bindListeners() {
        (binding as TextBinding?)?.let {
            // Tapping the OK label closes the dialog; the tapped view itself is ignored.
            it.text.setOnClickListener { v: View? ->
                dismiss()
            }
        }
    }

    override fun bindContent() {

    }



}
