/*
 * Shows a full-screen settings panel with music and sound toggles, a close button and a home
 * button. setupViews sets the layout and center animations, calls refreshToggleIcons once so the
 * icons match the current flags, then starts pop-in effects and press feedback; bindListeners
 * wires the clicks. Each toggle click flips a flag on the application-wide sound object and
 * redraws both icons from it, and only the music click then notifies the listener. Showing and
 * dismissing each play a sweep sound through that same object.
 */
package sheep.dialog

import androidx.viewbinding.ViewBinding
import app.binding.AppSettingBinding
import app.tasks.ClickDispatcher
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.BaseActivity
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.puzzle.lucky.match.R
import dialog3.AnimatedDialog
import sound.GameSounds
import app.anim.ViewEffects

/**
 * Dialog for managing application settings and toggles.
 */
class AppSettingDialog(activity: BaseActivity) : AnimatedDialog<AppSettingBinding>(activity) {

    /**
     * onSettingChanged is notified only after the music toggle changes; the sound toggle does not
     * call it. onAction is the home button's: the host leaves.
     */
    interface SettingListener {
        fun onSettingChanged() {}
        fun onAction()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Optional; when null, the music toggle still flips and redraws and simply notifies no one.
     */
    var listener: SettingListener? = null

    override fun createBinding(): AppSettingBinding = AppSettingBinding.inflate(layoutInflater)

    override fun onShow() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_IN)
    }

    override fun onDismiss() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT)
    }

    override fun setupViews() {
        // -1 is MATCH_PARENT for width and height, so the dialog window covers the whole screen.
        window?.setLayout(-1, -1)
        showAnim = R.anim.enter_from_center
        dismissAnim = R.anim.exit_to_center
        refreshToggleIcons()
        // 初始化动画效果
        ViewEffects.popIn(binding?.imageView)
        ViewEffects.popIn(binding?.closeImg)
        ViewEffects.popIn(binding?.levelTitleTv)
        ViewEffects.popIn(binding?.musicImg)
        ViewEffects.popIn(binding?.voiceImg)
        ViewEffects.popIn(binding?.homeImg)

        // 启用按钮按压效果
        ViewEffects.attachPressListener(binding?.closeImg)
        ViewEffects.attachPressListener(binding?.musicImg)
        ViewEffects.attachPressListener(binding?.voiceImg)
        ViewEffects.attachPressListener(binding?.homeImg)
    }

    override fun configure() { }

    /**
     * Calls loadPreferences before reading musicEnabled and soundEnabled, then picks the enabled
     * or disabled image for each icon; with no binding the views are left untouched.
     */
    fun refreshToggleIcons() {
        // State-based UI update for music and sound toggles
        val sounds = MyApplication.instance.adLoadManager as GameSounds
        MyApplication.instance.adLoadManager.loadPreferences()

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

    override fun bindListeners() {
        binding?.closeImg?.setOnClickListener {
            dismiss()
        }

        binding?.musicImg?.setOnClickListener {
            val sounds = MyApplication.instance.adLoadManager as GameSounds
            // Toggling before the redraw lets refreshToggleIcons read the new value, and the
            // listener runs last, so it sees the icons already updated.
            sounds.toggleMusic()
            refreshToggleIcons()

            try {
                // Any exception the listener throws is caught and dropped, so the click handler
                // still returns normally.
                listener?.onSettingChanged()
            } catch (e: Exception) {
            }
        }

        binding?.voiceImg?.setOnClickListener {
            val sounds = MyApplication.instance.adLoadManager as GameSounds
            sounds.toggleSound()
            refreshToggleIcons()
        }

        binding?.homeImg?.setOnClickListener(ClickDispatcher(this, 15))
    }



}
