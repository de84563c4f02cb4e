/*
 * Shows a full-screen preview dialog for one level on the fantasy game map, with the level number,
 * up to four goal icons with counts, and the stars already earned. createBinding inflates the
 * layout and resolves each required child view, failing fast with the name of the first missing
 * one. setupViews fills those views from targetTypes and remainingCounts and from this level's
 * database record, then starts their pop-in and star animations. bindListeners wires the close
 * control to a plain dismiss and the play control to the optional LevelTipsListener followed by
 * dismiss. onShow and onDismiss each play a sweep sound through the application's adLoadManager.
 */
package dialog3

import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.facebook.appevents.l_2
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.view.StrokeTextView
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.puzzle.activity.FantasyGameMapActivity
import com.puzzle.lucky.match.R
import app.binding.StrokeGridBinding
import app.anim.ViewEffects
import jalrania.ClearGameDatabaseHolder

class LevelTipsDialog(
    activity: FantasyGameMapActivity, val level: Int
): AnimatedDialog<StrokeGridBinding>(activity) {

    override fun onDismiss() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT)
    }

    override fun onShow() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_IN)
    }

    override fun configure() {
    }

    override fun onHidden() {
    }

    /**
     * Optional; when it is null, tapping play still closes the dialog but triggers nothing else.
     */
    var listener: LevelTipsListener? = null

    /**
     * Looks up each required child in a fixed order and updates id before each lookup, so the run
     * block returns null at the first miss and id still names the view that was missing.
     */
    override fun createBinding(): StrokeGridBinding {
        val view = layoutInflater.inflate(R.layout.game_level_tips_dialog_layout, null, false)
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.close_img
        val result = run {
            val closeImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.imageView
            val imageView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.imageView2
            // imageView2 is only checked for presence; it is not passed to the binding.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.level_title_tv
            val levelTitleTv = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run null
            id = R.id.play_tv
            val playTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.start_one_img
            val startOneImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.start_three_img
            val startThreeImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.start_two_img
            val startTwoImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.target_four_img
            val targetFourImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.target_four_tv
            val targetFourTv = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run null
            id = R.id.target_one_img
            val targetOneImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.target_one_tv
            val targetOneTv = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run null
            id = R.id.target_three_img
            val targetThreeImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.target_three_tv
            val targetThreeTv = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run null
            id = R.id.target_two_img
            val targetTwoImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.target_two_tv
            val targetTwoTv = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run null
            id = R.id.textView3
            val textView3 = ViewBindings.findChildViewById<StrokeTextView>(view, id) ?: return@run null
            StrokeGridBinding(
                view as ConstraintLayout,
                closeImg, imageView, levelTitleTv, playTv, startOneImg,
                startThreeImg, startTwoImg, targetFourImg, targetFourTv, targetOneImg,
                targetOneTv, targetThreeImg, targetThreeTv, targetTwoImg, targetTwoTv,
                textView3
            )
        }
        if (result != null) {
            return result
        }
        // For example, if play_tv is absent, id still holds R.id.play_tv, so the message names
        // that resource rather than close_img.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // Stretches the dialog window to fill the screen in both directions.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        showAnim = R.anim.enter_from_center
        dismissAnim = R.anim.exit_to_center

        // Inserts the level number into the target_level string resource.
        binding?.firstStroke?.text = context.getString(R.string.target_level, level)

        // targetTypes and remainingCounts are read at the same index, so slot n shows type n with
        // count n, and the count is truncated to an int for display.
        val targetTypes = l_2.r2.targetTypes
        val targetCounts = l_2.r2.remainingCounts

        // Each of the four slots is shown only when the list has at least that many entries. With
        // two targets, for example, slots one and two pop in, while slots three and four are set
        // to GONE and take no layout space.
        if (targetTypes.isNotEmpty()) {
            binding?.seventhImage?.visibility = View.VISIBLE
            binding?.thirdStroke?.visibility = View.VISIBLE
            binding?.seventhImage?.setImageResource(targetTypes[0].drawableId)
            binding?.thirdStroke?.text = targetCounts[0].toInt().toString()
            ViewEffects.popIn(binding?.seventhImage)
            ViewEffects.popIn(binding?.thirdStroke)
        } else {
            binding?.seventhImage?.visibility = View.GONE
            binding?.thirdStroke?.visibility = View.GONE
        }

        if (targetTypes.size >= 2) {
            binding?.ninthImage?.visibility = View.VISIBLE
            binding?.fifthStroke?.visibility = View.VISIBLE
            binding?.ninthImage?.setImageResource(targetTypes[1].drawableId)
            binding?.fifthStroke?.text = targetCounts[1].toInt().toString()
            ViewEffects.popIn(binding?.ninthImage)
            ViewEffects.popIn(binding?.fifthStroke)
        } else {
            binding?.ninthImage?.visibility = View.GONE
            binding?.fifthStroke?.visibility = View.GONE
        }

        if (targetTypes.size >= 3) {
            binding?.eighthImage?.visibility = View.VISIBLE
            binding?.fourthStroke?.visibility = View.VISIBLE
            binding?.eighthImage?.setImageResource(targetTypes[2].drawableId)
            binding?.fourthStroke?.text = targetCounts[2].toInt().toString()
            ViewEffects.popIn(binding?.eighthImage)
            ViewEffects.popIn(binding?.fourthStroke)
        } else {
            binding?.eighthImage?.visibility = View.GONE
            binding?.fourthStroke?.visibility = View.GONE
        }

        // The fourth slot is the last one, so any targets beyond four are not displayed.
        if (targetTypes.size >= 4) {
            binding?.sixthImage?.visibility = View.VISIBLE
            binding?.secondStroke?.visibility = View.VISIBLE
            binding?.sixthImage?.setImageResource(targetTypes[3].drawableId)
            binding?.secondStroke?.text = targetCounts[3].toInt().toString()
            ViewEffects.popIn(binding?.sixthImage)
            ViewEffects.popIn(binding?.secondStroke)
        } else {
            binding?.sixthImage?.visibility = View.GONE
            binding?.secondStroke?.visibility = View.GONE
        }

        // Fetches the stored record for this level; if there is none, the star views are left
        // unchanged.
        val levelInfo =
            ClearGameDatabaseHolder.database.levelDao().getByLevel(level)
        levelInfo?.let {
            val stars = it.star
            // Stars are cumulative. A record with star = 2 fills the first two star views with
            // start offsets of 600 and 900 ms, so they appear one after the other; a third star
            // would wait 1200 ms.
            if (stars >= 1) {
                binding?.thirdImage?.setImageResource(R.mipmap.star_img)
                val animation = AnimationUtils.loadAnimation(activity, R.anim.star_show)
                animation.startOffset = 600
                binding?.thirdImage?.visibility = View.VISIBLE
                binding?.thirdImage?.startAnimation(animation)
                ViewEffects.popIn(binding?.thirdImage)
            }
            if (stars >= 2) {
                binding?.fifthImage?.setImageResource(R.mipmap.star_img)
                val animation = AnimationUtils.loadAnimation(activity, R.anim.star_show)
                animation.startOffset = 900
                binding?.fifthImage?.visibility = View.VISIBLE
                binding?.fifthImage?.startAnimation(animation)
                ViewEffects.popIn(binding?.fifthImage)
            }
            if (stars >= 3) {
                binding?.fourthImage?.setImageResource(R.mipmap.star_img)
                val animation = AnimationUtils.loadAnimation(activity, R.anim.star_show)
                animation.startOffset = 1200
                binding?.fourthImage?.visibility = View.VISIBLE
                binding?.fourthImage?.startAnimation(animation)
                ViewEffects.popIn(binding?.fourthImage)
            }
        }

        // These views pop in whatever the targets and stars were. firstImage and text also get a
        // press effect, because they are the two tappable controls wired in bindListeners.
        ViewEffects.popIn(binding?.text)
        ViewEffects.popIn(binding?.firstStroke)
        ViewEffects.popIn(binding?.secondImage)
        ViewEffects.popIn(binding?.firstImage)
        ViewEffects.attachPressListener(binding?.firstImage)
        ViewEffects.popIn(binding?.thirdImage)
        ViewEffects.popIn(binding?.fifthImage)
        ViewEffects.popIn(binding?.fourthImage)
        ViewEffects.popIn(binding?.sixthStroke)
        ViewEffects.attachPressListener(binding?.text)
    }

    override fun bindListeners() {
        // The close control dismisses without notifying the listener.
        binding?.firstImage?.setOnClickListener { dismiss() }
        binding?.text?.setOnClickListener {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            listener?.play()
            dismiss()
        }
    }

    /**
     * Declared as a fun interface so that callers can assign a lambda to listener.
     */
    fun interface LevelTipsListener {
        fun play()
    }
}
