/*
 * Rating dialog that inflates its layout, checks that eleven child views are present, and binds
 * the RelativeLayout root, the five rating images and the text_now view. Each of those six views
 * gets its own click listener, constructed with this dialog and an integer. The user can cancel
 * the dialog. openStore opens this app's store listing and dismisses the dialog. It tries the Play
 * Store app first and falls back to a web URL.
 */
package app.dialog2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import app.binding.ImageButtonBinding
import app.click.ClickDispatcher
import app.tasks.ClickDispatcher as TaskClickDispatcher
import app.util.ClickHandler
import com.applovin.impl.mediation.debugger.ui.testmode.f_2
import com.puzzle.lucky.match.R

class RateUsDialog(
    activity: Activity,
) : BaseDialog<ImageButtonBinding>(activity) {

    override fun createBinding(): ImageButtonBinding {
        val view = layoutInflater.inflate(R.layout.game_rate_us_dialog, null, false)
        // If a lookup finds nothing, it throws NullPointerException with the resource name of the
        // missing ID, so the dialog cannot be created from a layout that lacks any of these eleven
        // IDs.
        val imageRate01 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_rate_01)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_rate_01))
        val imageRate02 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_rate_02)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_rate_02))
        val imageRate03 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_rate_03)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_rate_03))
        val imageRate04 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_rate_04)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_rate_04))
        val imageRate05 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_rate_05)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_rate_05))
        // image_title, ll_rate, rel_center, text_des and text_title are only checked for presence;
        // the binding does not keep them.
        val imageTitle = ViewBindings.findChildViewById<ImageView>(view, R.id.image_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_title))
        val llRate = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_rate)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_rate))
        val relCenter = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rel_center)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rel_center))
        val textDes = ViewBindings.findChildViewById<TextView>(view, R.id.text_des)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_des))
        val textNow = ViewBindings.findChildViewById<TextView>(view, R.id.text_now)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_now))
        val textTitle = ViewBindings.findChildViewById<TextView>(view, R.id.text_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_title))
        // The cast throws ClassCastException if the layout root is not a RelativeLayout. The
        // binding receives the images in order 01 to 05 and then text_now.
        return ImageButtonBinding(
            view as RelativeLayout,
            imageRate01,
            imageRate02,
            imageRate03,
            imageRate04,
            imageRate05,
            textNow,
        )
    }

    override fun bindData() {}

    override fun bindListeners() {
        // The six listener types come from different packages, and each one is given this dialog
        // plus its own integer argument.
        binding?.text?.setOnClickListener(TaskClickDispatcher(this, 17))

        binding?.firstImage?.setOnClickListener(ClickDispatcher(this, 19))

        binding?.secondImage?.setOnClickListener(com.applovin.impl.a.a.b.a.d_2(this, 19))

        binding?.thirdImage?.setOnClickListener(ClickHandler(this, 15))

        binding?.fourthImage?.setOnClickListener(f_2(this, 14))

        binding?.fifthImage?.setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.d_2(this, 10))
    }

    override fun configure() {
        // Unlike FailedDialog, this dialog can be dismissed with the back button or by touching
        // outside it.
        setCancelable(true)
    }

    /**
     * The two paths do the same thing: each adds FLAG_ACTIVITY_NEW_TASK, starts an ACTION_VIEW
     * intent and dismisses the dialog only after startActivity returns.
     */
    fun openStore() {
        try {
            val packageName = activity.packageName
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Limits the intent to the Play Store package. If that app is absent, startActivity
            // throws ActivityNotFoundException and the catch block takes over.
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            dismiss()
        } catch (e: Exception) {
            // Falls back to the web store page if the Play Store app cannot be opened
            e.printStackTrace()
            // The fallback runs outside any try block, so an exception here leaves openStore
            // before dismiss and the dialog stays visible.
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            dismiss()
        }
    }
}
