/*
 * Settings panel for the map screen, with music and sound toggles, a home button and a close
 * button. The toggles flip flags on the application's adLoadManager, read as GameSounds.
 * refreshSoundIcons redraws both icons from those flags, both during setup and after each tap. The
 * music toggle also resumes or pauses playback at once, while the sound toggle only changes its
 * flag. Home notifies OnActionListener and then dismisses; animations and sweep sounds come from
 * AnimatedDialog.
 */
package dialog3

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.SettingDialogBinding
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.view.StrokeTextView
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.puzzle.activity.FantasyGameMapActivity
import com.puzzle.lucky.match.R
import sound.GameSounds
import app.anim.ViewEffects

class SettingDialog(activity: FantasyGameMapActivity) :
    AnimatedDialog<SettingDialogBinding>(activity) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Optional; when it is null, the home button only dismisses the dialog.
     */
    var listener: OnActionListener? = null

    // Looks up the required views and fails naming the first one that is missing.
    override fun createBinding(): SettingDialogBinding {
        val view = layoutInflater.inflate(R.layout.app_setting_dialog_layout, null, false)
        var id = R.id.close_img
        val closeImg = ViewBindings.findChildViewById<ImageView>(view, R.id.close_img)
        if (closeImg != null) {
            id = R.id.home_img
            val homeImg = ViewBindings.findChildViewById<ImageView>(view, R.id.home_img)
            if (homeImg != null) {
                id = R.id.imageView
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                if (imageView != null) {
                    id = R.id.imageView2
                    // imageView2 must exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView2) != null) {
                        id = R.id.level_title_tv
                        val levelTitleTv = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.level_title_tv)
                        if (levelTitleTv != null) {
                            id = R.id.music_img
                            val musicImg = ViewBindings.findChildViewById<ImageView>(view, R.id.music_img)
                            if (musicImg != null) {
                                id = R.id.voice_img
                                val voiceImg = ViewBindings.findChildViewById<ImageView>(view, R.id.voice_img)
                                if (voiceImg != null) {
                                    return SettingDialogBinding(
                                        view as ConstraintLayout, closeImg, homeImg, imageView,
                                        levelTitleTv, musicImg, voiceImg
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Nothing is set, so the dialog keeps Dialog's default cancelable behaviour, unlike
     * FailedVideoDialog.
     */
    override fun configure() {
    }

    override fun setupViews() {
        window?.apply {
            // Replaces the wrapped height from AnimatedDialog.onCreate so the window fills the
            // screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        showAnim = R.anim.enter_from_center
        dismissAnim = R.anim.exit_to_center
        // Matches the icons to the stored flags before the panel first appears.
        refreshSoundIcons()
        ViewEffects.popIn(binding?.imageView)
        ViewEffects.popIn(binding?.closeImg)
        ViewEffects.popIn(binding?.levelTitleTv)
        ViewEffects.popIn(binding?.musicImg)
        ViewEffects.popIn(binding?.voiceImg)
        ViewEffects.popIn(binding?.homeImg)
        ViewEffects.attachPressListener(binding?.closeImg)
        ViewEffects.attachPressListener(binding?.musicImg)
        ViewEffects.attachPressListener(binding?.voiceImg)
        ViewEffects.attachPressListener(binding?.homeImg)
    }

    override fun onShow() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_IN)
    }

    override fun onDismiss() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT)
    }

    override fun bindListeners() {
        binding?.closeImg?.setOnClickListener {
            dismiss()
        }
        binding?.musicImg?.setOnClickListener {
            // adLoadManager must be a GameSounds, or this cast throws.
            val sounds = MyApplication.instance.adLoadManager as GameSounds
            // Example: with music on, a tap sets musicEnabled to false, switches the icon to
            // music_disable_icon and pauses musicPlayer. A second tap sets it true and calls
            // resumeMusic.
            sounds.musicEnabled = !sounds.musicEnabled
            refreshSoundIcons()
            if (sounds.musicEnabled) {
                sounds.resumeMusic()
            } else {
                // If musicPlayer is null, nothing is paused and only the flag and icon change.
                sounds.musicPlayer?.pause()
            }
        }
        binding?.voiceImg?.setOnClickListener {
            val sounds = MyApplication.instance.adLoadManager as GameSounds
            // Only the flag and its icon change here; no playback call is made.
            sounds.soundEnabled = !sounds.soundEnabled
            refreshSoundIcons()
        }
        binding?.homeImg?.setOnClickListener {
            // The listener runs before dismiss starts the exit animation.
            listener?.onAction()
            dismiss()
        }
    }

    /**
     * Each flag picks one of two mipmaps. It is called from setupViews and from both toggles.
     */
    fun refreshSoundIcons() {
        val sounds = MyApplication.instance.adLoadManager as GameSounds
        if (sounds.musicEnabled) {
            binding?.musicImg?.setImageResource(R.mipmap.music_enable_icon)
        } else {
            binding?.musicImg?.setImageResource(R.mipmap.music_disable_icon)
        }
        if (sounds.soundEnabled) {
            binding?.voiceImg?.setImageResource(R.mipmap.voice_enable_icon)
        } else {
            binding?.voiceImg?.setImageResource(R.mipmap.voice_disable_icon)
        }
    }

    /**
     * Implemented by the owner to react to the home button.
     */
    interface OnActionListener {
        fun onAction()
    }
}
