/*
 * Shows a full-screen reward prompt and forwards taps on two of its views to the caller-set
 * closeListener and watchVideoListener. createBinding inflates the layout and checks its required
 * children before wrapping them in an ImageTextPairBinding. bindListeners and bindContent cast the
 * binding back to that type and skip their work when it is null. ShopDialog creates one of these
 * when the player closes the shop and keeps it so that reward callbacks can dismiss it.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ImageTextPairBinding
import com.puzzle.lucky.match.R
import com.puzzle.lucky.match.R.id as Id

class ExitDialog2(activity: Activity) : BaseBindingDialog<ViewBinding>(activity) {

    companion object {
        const val DEFAULT_INDEX : Int = 0
    }

    var closeListener: View.OnClickListener? = null
    var watchVideoListener: View.OnClickListener? = null

    override fun createBinding(): ViewBinding {
        // The layout is inflated with no parent, so its root is cast on its own. Each lookup below
        // first updates missingId, so a failure reports exactly the absent child: for example, a
        // missing video_bg_view names that id, not view6.
        val view = layoutInflater.inflate(R.layout.ll_shop_exit_dialog_layout, null, false)
        // tracks the view checked last so a missing one can be reported
        var missingId = Id.close_img
        val closeImg = ViewBindings.findChildViewById<ImageView>(view, Id.close_img)
        if (closeImg != null) {
            missingId = Id.earn_coin_count_tv
            val earnCoinCountTv = ViewBindings.findChildViewById<TextView>(view, Id.earn_coin_count_tv)
            if (earnCoinCountTv != null) {
                missingId = Id.textView18
                // textView18 and textView19 must be present but are not kept in the binding.
                if (ViewBindings.findChildViewById<TextView>(view, Id.textView18) != null) {
                    missingId = Id.textView19
                    if (ViewBindings.findChildViewById<TextView>(view, Id.textView19) != null) {
                        missingId = Id.video_bg_view
                        val videoBgView = ViewBindings.findChildViewById<View>(view, Id.video_bg_view)
                        if (videoBgView != null) {
                            missingId = Id.view6
                            val view6 = ViewBindings.findChildViewById<View>(view, Id.view6)
                            if (view6 != null) {
                                return ImageTextPairBinding(
                                    view as ConstraintLayout,
                                    closeImg,
                                    earnCoinCountTv,
                                    videoBgView,
                                    view6
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the id is turned into its full resource name for
        // the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun prepareView() {
        window?.run {
            val lp = attributes
            // Reassigning attributes afterwards is what makes the window apply the full-screen
            // size.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
    }

    override fun bindListeners() {

        (binding as ImageTextPairBinding?)?.let {
            // The listener properties are read at tap time, so they may be assigned after the
            // binding exists; the callback receives the binding's view rather than the tapped v.
            it.image.setOnClickListener { v: View? ->
                if (closeListener != null) closeListener!!.onClick(it.image)
            }
        }
        (binding as ImageTextPairBinding?)?.let {
            it.firstView.setOnClickListener { v: View? ->
                if (watchVideoListener != null) watchVideoListener!!.onClick(it.firstView)
            }
        }
    }

    override fun bindContent() {
        (binding as ImageTextPairBinding?)?.let {
            // Matches the 100 coins that ShopDialog.grantCoinBonus adds when the video reward
            // completes.
            it.text.text = "+100"
        }
    }
}
