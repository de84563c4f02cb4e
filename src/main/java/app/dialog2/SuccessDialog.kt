/*
 * Success dialog built from the difficulty, level, move count and time passed to it. createBinding
 * checks that twelve child views are present and keeps the FrameLayout root plus seven of them in
 * a FrameTextBinding. bindData writes the difficulty, the level and the time into three binding
 * fields; BaseDialog calls it after configure. The close image and the next-level text each get a
 * click listener constructed with this dialog and an integer.
 */
package app.dialog2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.FrameTextBinding
import com.applovin.impl.mediation.debugger.ui.a.l_2
import com.facebook.internal.t0_2
import com.puzzle.lucky.match.R

class SuccessDialog(
    activity: Activity,
    val difficulty: String?,
    var level: Long,
    var moves: Long,
    val time: String,
) : BaseDialog<FrameTextBinding>(activity) {

    override fun createBinding(): FrameTextBinding {
        val rootView = layoutInflater.inflate(R.layout.sudoku_game_success_dialog_layout, null, false)
        // If a lookup finds nothing, it throws NullPointerException with the resource name of the
        // missing ID, so the dialog fails in onCreate if any of these twelve IDs is missing.
        val textDifficultContent = ViewBindings.findChildViewById<TextView>(rootView, R.id.difficult_content_tv)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.difficult_content_tv))
        val textLevelContent = ViewBindings.findChildViewById<TextView>(rootView, R.id.level_content_tv)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.level_content_tv))
        val textNext = ViewBindings.findChildViewById<TextView>(rootView, R.id.next_level_tv)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.next_level_tv))
        val imageCloseImg = ViewBindings.findChildViewById<ImageView>(rootView, R.id.success_close_img)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.success_close_img))
        // textView10 and textView7 are fetched as plain View rather than TextView, and the binding
        // keeps them in that form.
        val textLevel = ViewBindings.findChildViewById<View>(rootView, R.id.textView10)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView10))
        val textOn = ViewBindings.findChildViewById<TextView>(rootView, R.id.textView11)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView11))
        val textTime = ViewBindings.findChildViewById<TextView>(rootView, R.id.textView13)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView13))
        val textDifficult = ViewBindings.findChildViewById<TextView>(rootView, R.id.textView4)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView4))
        val textAs = ViewBindings.findChildViewById<TextView>(rootView, R.id.textView5)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView5))
        val textComplete = ViewBindings.findChildViewById<View>(rootView, R.id.textView7)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView7))
        val textMe = ViewBindings.findChildViewById<TextView>(rootView, R.id.textView8)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textView8))
        val textTimeContent = ViewBindings.findChildViewById<TextView>(rootView, R.id.time_content_tv)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.time_content_tv))
        // The cast throws ClassCastException if the root is not a FrameLayout. textView11,
        // textView13, textView4, textView5 and textView8 are only checked for presence and are not
        // kept.
        return FrameTextBinding(
            rootView as FrameLayout,
            textDifficultContent,
            textLevelContent,
            textNext,
            imageCloseImg,
            textLevel,
            textComplete,
            textTimeContent,
        )
    }

    /**
     * Leaves the Dialog default in place, so this dialog stays cancelable.
     */
    override fun configure() {}

    /**
     * Runs once from onCreate, so later changes to level or moves do not appear unless bindData is
     * called again. If binding is null, the safe calls make this method do nothing.
     */
    override fun bindData() {
        binding?.firstText?.text = difficulty
        // A Long is converted to its decimal text, so a level of 12 shows as "12".
        binding?.secondText?.text = level.toString()
        binding?.fourthText?.text = time
    }

    override fun bindListeners() {
        // The close image and the next-level text get separate listener types, each built with
        // this dialog and a different integer.
        binding?.image?.setOnClickListener(l_2(this, 12))

        binding?.thirdText?.setOnClickListener(t0_2(this, 16))
    }
}
