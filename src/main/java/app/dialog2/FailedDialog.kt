/*
 * Failure dialog that inflates its layout by hand and checks that four child views are present. It
 * wraps the root, the close image and the try-again text in a FrameImageTextBinding. Back presses
 * and outside touches cannot cancel it. The close image and the try-again text each get a click
 * listener that is constructed with this dialog and an integer.
 */
package app.dialog2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.FrameImageTextBinding
import com.applovin.impl.a.a.b_2
import com.applovin.impl.mediation.debugger.ui.testmode.e_2
import com.puzzle.lucky.match.R

class FailedDialog(
    activity: Activity,
) : BaseDialog<FrameImageTextBinding>(activity) {

    var clickListener: View.OnClickListener? = null

    override fun createBinding(): FrameImageTextBinding {
        val rootView = layoutInflater.inflate(R.layout.sudoku_game_failed_dialog_layout, null, false)
        // If a lookup finds nothing, it throws NullPointerException with the resource name of the
        // missing ID. textView and textView3 are only checked for presence and are not passed into
        // the binding.
        val imageCloseImg = ViewBindings.findChildViewById<ImageView>(rootView, R.id.failed_close_img)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.failed_close_img))
        val textTry = ViewBindings.findChildViewById<TextView>(rootView, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView))
        val textAgain = ViewBindings.findChildViewById<TextView>(rootView, R.id.textView3)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView3))
        val textTryAgain = ViewBindings.findChildViewById<TextView>(rootView, R.id.try_again_tv)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.try_again_tv))
        // The cast throws ClassCastException if the root of the layout is not a FrameLayout; the
        // binding takes the close image before the try-again text.
        return FrameImageTextBinding(
            rootView as FrameLayout,
            imageCloseImg,
            textTryAgain,
        )
    }

    override fun configure() {
        setCancelable(false)
    }

    override fun bindData() {}

    override fun bindListeners() {
        binding?.image?.setOnClickListener(e_2(this, 11))

        binding?.text?.setOnClickListener(b_2(this, 14))
    }
}
