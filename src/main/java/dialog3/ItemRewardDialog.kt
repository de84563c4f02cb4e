/*
 * Shows the prize won on the wheel. createBinding inflates the result layout and checks that its
 * five views exist. setupViews picks the prize picture from the item's toolType and passes each
 * view to ViewEffects.popIn. bindListeners makes both the close icon and the next text dismiss the
 * dialog. Opening and closing request the SWEEP_IN and SWEEP_OUT sound events from adLoadManager.
 * In the shown code, TurntableDialog builds this dialog with the item it has just stored.
 */
package dialog3

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.anim.ViewEffects
import app.binding.TurntableResultDialogBinding
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.view.StrokeTextView
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.puzzle.activity.FantasyGameMapActivity
import com.puzzle.lucky.match.R
import jalrania.ClearGameItem

class ItemRewardDialog(
    activity: FantasyGameMapActivity,
    val result: ClearGameItem
) : AnimatedDialog<TurntableResultDialogBinding>(activity) {

    /**
     * Inflates with no parent, then looks up the five required children in a fixed order. id is
     * moved forward before each lookup, so when one returns null the nested checks fall through
     * with id naming exactly that first missing view.
     */
    override fun createBinding(): TurntableResultDialogBinding {
        val view = layoutInflater.inflate(R.layout.turntable_result_dialog_layout, null, false)
        // Remembers which view was missing for the error message below
        var id = R.id.textView4
        val titleText = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.textView4)
        if (titleText != null) {
            id = R.id.turntable_result_bg_img
            val bgImg = ViewBindings.findChildViewById<ImageView>(view, R.id.turntable_result_bg_img)
            if (bgImg != null) {
                id = R.id.turntable_result_close_img
                val closeImg = ViewBindings.findChildViewById<ImageView>(view, R.id.turntable_result_close_img)
                if (closeImg != null) {
                    id = R.id.turntable_result_img
                    val resultImg = ViewBindings.findChildViewById<ImageView>(view, R.id.turntable_result_img)
                    if (resultImg != null) {
                        id = R.id.turntable_result_next_tv
                        val nextText = ViewBindings.findChildViewById<TextView>(view, R.id.turntable_result_next_tv)
                        if (nextText != null) {
                            // The cast assumes the layout's root element is a ConstraintLayout;
                            // any other root type throws ClassCastException here.
                            return TurntableResultDialogBinding(
                                view as ConstraintLayout,
                                titleText,
                                bgImg,
                                closeImg,
                                resultImg,
                                nextText
                            )
                        }
                    }
                }
            }
        }
        // Reached only when some lookup came back null; getResourceName turns the remembered id
        // into its full resource name for the exception text.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun configure() {

    }

    override fun onDismiss() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT)
    }

    override fun onShow() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_IN)
    }

    override fun bindListeners() {
        // Both the close icon and the next text only dismiss, so the dialog reports no other
        // outcome.
        binding?.closeImg?.setOnClickListener {

            dismiss()
        }
        binding?.nextText?.setOnClickListener {
            dismiss()

        }

    }

    override fun setupViews() {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in both
        // directions.
        window?.setLayout(-1, -1)
        showAnim = R.anim.enter_from_center
        dismissAnim = R.anim.exit_to_center
        val resourseId: Int
        //根据奖励类型来
        when (result.toolType) {
            0->{
                resourseId = R.mipmap.turntable_result_hammer_img
            }
            1->{
                resourseId = R.mipmap.turntable_result_bom_img
            }
            else->{
                resourseId = R.mipmap.turntable_result_finger_img
            }
        }

        binding?.resultImg?.setImageResource(resourseId)


        val closeImg = binding?.closeImg
        ViewEffects.popIn(closeImg)

        val bgImg = binding?.bgImg
        ViewEffects.popIn(bgImg)

        val resultImg = binding?.resultImg
        ViewEffects.popIn(resultImg)

        val progressImg = binding?.titleText
        ViewEffects.popIn(progressImg)

        val musicImg = binding?.nextText
        ViewEffects.popIn(musicImg)

        // Press feedback goes only on the two views that have click listeners.
        val closeImg1 = binding?.closeImg
        ViewEffects.attachPressListener(closeImg1)
        val musicImg2 = binding?.nextText
        ViewEffects.attachPressListener(musicImg2)
    }


}
