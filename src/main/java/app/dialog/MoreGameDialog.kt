/*
 * Shows a full-screen dialog with three share slots, each under a 24-hour cooldown measured from a
 * timestamp kept in PrefsStore. createBinding inflates the layout and throws if any required child
 * view is missing. prepareView stretches the window, bindListeners makes the close image and each
 * share view dismiss the dialog, and bindContent loads a rounded logo. On each start, the three
 * updateShareTimer methods either run a per-slot CountDownTimer that writes hh:mm:ss into the
 * slot's text, or show the slot's image with the text 50. onStop cancels and clears all three
 * timers.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.MoreGameBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyrenex.animal.game.lianlian.view.StrokeTextView
import com.puzzle.lucky.match.R
import prefs.PrefsStore

class MoreGameDialog(activity: Activity) : BaseBindingDialog<ViewBinding>(activity) {

    /**
     * Each timer field is null whenever no countdown runs for its slot; the null check in the
     * matching updateShareTimer and the reset in onStop and onFinish rely on this.
     */
    var shareTimer1: CountDownTimer? = null
    var shareTimer2: CountDownTimer? = null
    var shareTimer3: CountDownTimer? = null

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.ll_more_game_dialog, null, false)
        // id holds the view being looked up, so a missing one can be reported by name
        var id = R.id.close_img
        // Children are looked up one by one; a failed lookup leaves the run block through
        // return@run with id still naming that view, so the code after the block reports it, while
        // full success returns the binding from inside the block.
        run {
            val closeImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.match_club_img
            // This image, pop_img, the three share name views and textView15 are only checked for
            // presence; they are not passed to MoreGameBinding.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.pop_2024_img
            val popImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.pop_img
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.share_1_name_tv
            ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
            id = R.id.share_1_view
            val share1View = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.share_2_name_tv
            ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
            id = R.id.share_2_view
            val share2View = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.share_3_name_tv
            ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
            id = R.id.share_3_view
            val share3View = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.textView15
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tool_1_img
            val tool1Img = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.tool_1_tv
            val tool1Tv = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
            id = R.id.tool_2_img
            val tool2Img = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.tool_2_tv
            val tool2Tv = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
            id = R.id.tool_3_img
            val tool3Img = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.tool_3_tv
            val tool3Tv = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run
            id = R.id.view4
            val view4 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view5
            val view5 = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The cast requires the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException here instead of the missing-view error.
            return MoreGameBinding(
                view as ConstraintLayout,
                closeImg, popImg, share1View, share2View, share3View,
                tool1Img, tool1Tv, tool2Img, tool2Tv, tool3Img,
                tool3Tv, view4, view5
            )
        }
        // getResourceName turns the numeric id into its package:type/name form so the message
        // names the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun prepareView() {
        window?.let {
            // The attributes are read, changed and written back, because assigning them to the
            // window is what applies the new size; with no window yet, nothing changes.
            val attributes = it.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = attributes
        }
    }

    override fun bindListeners() {
        (binding as MoreGameBinding?)?.run {
            // Every wired tap only dismisses, and dismissing stops the dialog, so onStop then
            // cancels the running timers.
            closeImg?.setOnClickListener {
                dismiss()
            }

            share1View?.setOnClickListener {
                dismiss()
            }

            share2View?.setOnClickListener {
                dismiss()
            }

            share3View?.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun bindContent() {

        (binding as MoreGameBinding?)?.run {
            //加载和设置内容
            popImg?.let {
                // Glide.with(view) ties the request to that view, so the load is dropped along
                // with it.
                Glide.with(it)
                    .load(R.mipmap.ll_world_app_logo)
                    .transform(RoundedCorners(androidx.appcompat.widget.l_2.d(activity, 5f)))
                    .into(it)
            }
        }
    }

    // onStart runs after binding at every show, so the timers' first state change can reach the
    // views; onStop cancels them.
    override fun onStart() {
        super.onStart()
        updateShareTimer1()
        updateShareTimer2()
        updateShareTimer3()
    }

    override fun onStop() {
        // Cancelling stops further onTick calls, and nulling lets the next onStart pass the null
        // check and start a fresh countdown from the stored time.
        shareTimer1?.cancel()
        shareTimer1 = null
        shareTimer2?.cancel()
        shareTimer2 = null
        shareTimer3?.cancel()
        shareTimer3 = null
        super.onStop()
    }

    fun openMarketPage(context: Context, appPackageName: String) {
        try {
            // The market scheme opens the store listing for the package; FLAG_ACTIVITY_NEW_TASK
            // lets a Context that is not an Activity start it.
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(marketIntent)
        } catch (e: Exception) {
            // When nothing handles the intent, startActivity throws and the failure is only
            // printed, so the caller sees a silent return.
            e.printStackTrace()
        }
    }

    fun openApp(context: Context, packageName: String) {
        try {
            // A null launch intent, as for a package that is not installed or has no launcher
            // activity, falls back to the store page; an exception while launching falls back the
            // same way.
            val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                context.startActivity(intent)
            } else {
                openMarketPage(context, packageName)
            }
        } catch (e: Exception) {
            openMarketPage(context, packageName)
        }
    }


    fun updateShareTimer1() {
        val currentTime = System.currentTimeMillis()
        val lastShareTime = PrefsStore.Holder.instance.getLong("ll_share_1_time", 0L)
        val elapsedTime = currentTime - lastShareTime

        // 86400000 ms is 24 hours. A missing key yields 0, so elapsed equals the current epoch
        // time and the else branch shows the image with the text 50.
        if (elapsedTime < 86400000L) {
            // The null check keeps a second timer from starting while one is already counting; the
            // slot's image stays hidden for the whole countdown.
            if (shareTimer1 == null) {
                (binding as MoreGameBinding?)?.tool1Img?.setVisibility(View.GONE)
                // The duration is what is left of the day: a share one hour ago gives elapsed
                // 3,600,000 and a countdown of 82,800,000 ms, ticking each second.
                shareTimer1 = object : CountDownTimer(86400000L - elapsedTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        (binding as MoreGameBinding?)?.tool1Tv?.let {
                            // Example: 82,800,000 ms gives hours 23, minutes 0, seconds 0, shown
                            // as 23:00:00; hours are not taken modulo 24.
                            val hours = millisUntilFinished / 3600000
                            val minutes = (millisUntilFinished / 60000) % 60
                            val seconds = (millisUntilFinished / 1000) % 60
                            it.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        }

                    }

                    override fun onFinish() {
                        // The field is cleared before the re-check so the null test does not block
                        // it; once the day has passed, the re-check normally takes the ready
                        // branch.
                        shareTimer1 = null
                        updateShareTimer1()
                    }
                }.start()
            }
        } else {
            (binding as MoreGameBinding?)?.tool1Img?.setVisibility(View.VISIBLE)
            (binding as MoreGameBinding?)?.tool1Tv?.setText( "50")
        }
    }

    /**
     * Same logic as updateShareTimer1, driven by the ll_share_2_time key, the second slot's views
     * and shareTimer2.
     */
    fun updateShareTimer2() {
        val currentTime = System.currentTimeMillis()
        val lastShareTime = PrefsStore.Holder.instance.getLong("ll_share_2_time", 0L)
        val elapsedTime = currentTime - lastShareTime

        if (elapsedTime < 86400000L) {
            if (shareTimer2 == null) {
                (binding as MoreGameBinding?)?.tool2Img?.setVisibility(View.GONE)
                shareTimer2 = object : CountDownTimer(86400000L - elapsedTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        (binding as MoreGameBinding?)?.tool2Tv?.let {
                            val hours = millisUntilFinished / 3600000
                            val minutes = (millisUntilFinished / 60000) % 60
                            val seconds = (millisUntilFinished / 1000) % 60
                            it.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        }

                    }

                    override fun onFinish() {
                        shareTimer2 = null
                        updateShareTimer2()
                    }
                }.start()
            }
        } else {
            (binding as MoreGameBinding?)?.tool2Img?.setVisibility(View.VISIBLE)
            (binding as MoreGameBinding?)?.tool2Tv?.setText( "50")
        }
    }

    /**
     * Same logic as updateShareTimer1, driven by the ll_share_3_time key, the third slot's views
     * and shareTimer3.
     */
    fun updateShareTimer3() {
        val currentTime = System.currentTimeMillis()
        val lastShareTime = PrefsStore.Holder.instance.getLong("ll_share_3_time", 0L)
        val elapsedTime = currentTime - lastShareTime

        if (elapsedTime < 86400000L) {
            if (shareTimer3 == null) {
                (binding as MoreGameBinding?)?.tool3Img?.setVisibility(View.GONE)
                shareTimer3 = object : CountDownTimer(86400000L - elapsedTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        (binding as MoreGameBinding?)?.tool3Tv?.let {
                            val hours = millisUntilFinished / 3600000
                            val minutes = (millisUntilFinished / 60000) % 60
                            val seconds = (millisUntilFinished / 1000) % 60
                            it.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        }

                    }

                    override fun onFinish() {
                        shareTimer3 = null
                        updateShareTimer3()
                    }
                }.start()
            }
        } else {
            (binding as MoreGameBinding?)?.tool3Img?.setVisibility(View.VISIBLE)
            (binding as MoreGameBinding?)?.tool3Tv?.setText( "50")

        }
    }

    companion object {
        const val DEFAULT_STATE = 0

    }
}
