/*
 * Builds the dialog shown after a sign-in reward, which offers a rewarded ad for more coins.
 * createBinding inflates the layout and checks that nine child views are present, then builds a
 * TextDividerBinding from the root and four of those views. bindListeners reads that binding.
 * Clicking thirdView shows a loading dialog and starts an ad load whose ResultRewardListener later
 * closes this dialog. Clicking text closes the dialog without a reward. configure turns off
 * cancelling, so the dialog closes only through these listener paths.
 */
package app.signin

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads2.RewardedAdManager
import app.binding.TextDividerBinding
import app.dialog2.BaseDialog
import com.puzzle.lucky.match.R
import dialog2.LoadRewardDialog

class SignInResultDialog(activity: Activity) :
    BaseDialog<TextDividerBinding>(activity) {
    override fun createBinding(): TextDividerBinding {
        val root = layoutInflater.inflate(R.layout.box_sign_in_result_layout, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.imageView17
        if (ViewBindings.findChildViewById<ImageView>(root, R.id.imageView17) != null) {
            missingId = R.id.imageView19
            if (ViewBindings.findChildViewById<ImageView>(root, R.id.imageView19) != null) {
                missingId = R.id.imageView20
                if (ViewBindings.findChildViewById<ImageView>(root, R.id.imageView20) != null) {
                    missingId = R.id.receive_tv
                    // Only receive_tv, view, view3 and watch_ad_bg_view are kept for the binding;
                    // the other five children are checked only to confirm that they exist.
                    val receiveTv = ViewBindings.findChildViewById<TextView>(root, R.id.receive_tv)
                    if (receiveTv != null) {
                        missingId = R.id.textView14
                        if (ViewBindings.findChildViewById<TextView>(root, R.id.textView14) != null) {
                            missingId = R.id.view
                            val lineView = ViewBindings.findChildViewById<View>(root, R.id.view)
                            if (lineView != null) {
                                missingId = R.id.view3
                                val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3)
                                if (view3 != null) {
                                    missingId = R.id.watch_ad_bg_view
                                    val watchAdBgView = ViewBindings.findChildViewById<View>(root, R.id.watch_ad_bg_view)
                                    if (watchAdBgView != null) {
                                        missingId = R.id.watch_ad_tv
                                        if (ViewBindings.findChildViewById<TextView>(root, R.id.watch_ad_tv) != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with any other root type throws ClassCastException
                                            // here.
                                            return TextDividerBinding(
                                                root as ConstraintLayout,
                                                receiveTv,
                                                lineView,
                                                view3,
                                                watchAdBgView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a lookup returns null, so missingId holds the id of that
        // lookup. For example, if imageView20 is absent, missingId was set to imageView20 just
        // before its check failed.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindListeners() {
        // If binding is null, no click listener is attached.
        if (binding != null) {
            val textDividerBinding = binding as TextDividerBinding
            if (textDividerBinding.thirdView != null) {
                textDividerBinding.thirdView.setOnClickListener {
                    // Each click creates a new loading dialog. The listener dismisses it whether
                    // the load succeeds or fails.
                    val loadingDialog = LoadRewardDialog(activity)
                    loadingDialog.show()
                    // Inside this lambda, this is the dialog itself, so the listener can dismiss
                    // it after a failure or after the ad closes.
                    RewardedAdManager.getInstance().loadAd(activity, ResultRewardListener(loadingDialog, this))
                }
            }
        }
        if (binding != null) {
            val textDividerBinding = binding as TextDividerBinding
            if (textDividerBinding.text != null) {
                textDividerBinding.text.setOnClickListener { dismiss() }
            }
        }
    }

    override fun bindData() {
    }

    override fun configure() {
        // With cancelling off, the back key and outside taps do not close the dialog.
        setCancelable(false)
    }
}
