/*
 * Builds the in-level settings dialog from game_setting_dialog_layout and keeps its music and
 * sound icons in step with two flags on MyApplication.instance.adLoadManager. Each toggle flips
 * one flag and then calls updateSoundIcons, which rereads both flags, so the icons follow the
 * stored values rather than a local copy. The close and home icons share leave(), which passes
 * control to SettingDialogAction through the interstitial manager. The owner learns of the exit
 * only through listener.
 */
package dialog3

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads2.InterstitialAdManager
import app.anim.ViewEffects
import app.binding.SettingDialogBinding
import com.cyrenex.animal.game.BaseActivity
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.view.StrokeTextView
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.puzzle.lucky.match.R

/**
 * The level screen's settings dialog: toggles the music and sound flags on the sound player. Close
 * and home both leave the level through the interstitial (see leave()).
 */
class SettingDialog2(activity: BaseActivity) : AnimatedDialog<SettingDialogBinding>(activity) {

    /**
     * Implemented by whoever opens the dialog; SettingDialogAction calls onClose just before it
     * dismisses the dialog.
     */
    interface CloseListener {

        fun onClose()

    }

    /**
     * Optional; when it is null the exit still dismisses the dialog, but no one is told.
     */
    var listener: CloseListener? = null

    /**
     * Same pattern as the other dialogs: id is moved forward before each lookup so the exception
     * names the first missing view. imageView2 must exist for the binding to be built, but it is
     * only checked and is not passed into SettingDialogBinding.
     */
    override fun createBinding(): SettingDialogBinding {
        val view = layoutInflater.inflate(R.layout.game_setting_dialog_layout, null, false)
        // Remembers which view was missing for the error message below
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
                                        view as ConstraintLayout,
                                        closeImg,
                                        homeImg,
                                        imageView,
                                        levelTitleTv,
                                        musicImg,
                                        voiceImg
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

    override fun configure() {

    }

    override fun onDismiss() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT)
    }

    override fun onShow() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_IN)
    }

    override fun bindListeners() {
        binding?.closeImg?.setOnClickListener {
            leave()
        }
        binding?.musicImg?.setOnClickListener { v ->
            val gameSounds = MyApplication.instance.adLoadManager
            // The flag is flipped first, and the icons are then redrawn from the new value.
            gameSounds.musicEnabled = gameSounds.musicEnabled.not()
            updateSoundIcons()
        }
        // Sound effects go through onSoundClick, which does the same flip-then-redraw as the music
        // toggle above.
        binding?.voiceImg?.setOnClickListener {
            onSoundClick()
        }
        // Home and close both call leave(), so they end the same way.
        binding?.homeImg?.setOnClickListener {
            leave()
        }
    }

    override fun setupViews() {
        // -1 is MATCH_PARENT for both width and height.
        window?.setLayout(-1, -1)
        showAnim = R.anim.enter_from_center
        dismissAnim = R.anim.exit_to_center
        // Sets both icons from the current flags. The click handlers redraw only after a toggle,
        // so this call is what makes the first view match the saved state.
        updateSoundIcons()


        val imageView = binding?.imageView
        ViewEffects.popIn(imageView)

        val closeImg = binding?.closeImg
        ViewEffects.popIn(closeImg)

        val levelTitleTv = binding?.levelTitleTv
        ViewEffects.popIn(levelTitleTv)

        val musicImg = binding?.musicImg
        // 给 musicImg 添加入场动画
        ViewEffects.popIn(musicImg)


        val musicImg1 = binding?.voiceImg
        ViewEffects.popIn(musicImg1)

        val homeImg = binding?.homeImg
        ViewEffects.popIn(homeImg)


        // Press feedback is attached to the four tappable icons, the same ones that get click
        // listeners in bindListeners.
        val closeImg1 = binding?.closeImg
        ViewEffects.attachPressListener(closeImg1)
        val musicImg2 = binding?.musicImg
        ViewEffects.attachPressListener(musicImg2)
        val voiceImg = binding?.voiceImg
        ViewEffects.attachPressListener(voiceImg)
        val homeImg1 = binding?.homeImg
        ViewEffects.attachPressListener(homeImg1)
    }


    /**
     * Shows the interstitial; its end (SettingDialogAction) spends one lightning, notifies the
     * listener while the dialog still shows, then dismisses.
     */
    fun leave() {
        // The callback is assigned before showAd so that the outcome of this ad reaches a
        // SettingDialogAction tied to this dialog.
        InterstitialAdManager.getInstance().callback = SettingDialogAction(this)
        InterstitialAdManager.getInstance().showAd(activity)
    }

    /** Turns the sound effects on or off and redraws the icons. */
    fun onSoundClick() {
        val gameSounds = MyApplication.instance.adLoadManager
        gameSounds.soundEnabled = gameSounds.soundEnabled.not()
        updateSoundIcons()
    }

    /**
     * Each flag chooses between an enabled and a disabled mipmap. When binding is null the calls
     * are skipped and nothing is drawn.
     */
    fun updateSoundIcons() {
        val gameSounds = MyApplication.instance.adLoadManager
        if (gameSounds.musicEnabled) {
            binding?.musicImg?.setImageResource(R.mipmap.music_enable_icon)
        } else {
            binding?.musicImg?.setImageResource(R.mipmap.music_disable_icon)
        }
        if (gameSounds.soundEnabled) {
            binding?.voiceImg?.setImageResource(R.mipmap.voice_enable_icon)
        } else {
            binding?.voiceImg?.setImageResource(R.mipmap.voice_disable_icon)
        }
    }

}
