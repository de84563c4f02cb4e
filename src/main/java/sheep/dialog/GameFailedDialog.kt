/*
 * Shows a full-screen game-over panel for the losing screen's activity. It plays the loss sound on
 * show and a sweep sound on dismiss through the application-wide sound object. setupViews sets the
 * layout and center animations, pops in the title, images and both buttons, and adds press
 * feedback to restart and exit. bindListeners attaches a dispatcher to restart, a separate
 * listener to exit, and plain dismissal to the three remaining images.
 */
package sheep.dialog

import androidx.viewbinding.ViewBinding
import app.binding.GameFailedBinding
import app.click.ClickDispatcher
import com.applovin.impl.a.a.b.a.d_2
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.sheep.TaltaLinActivity
import com.puzzle.lucky.match.R
import dialog3.AnimatedDialog
import app.anim.ViewEffects

class GameFailedDialog(activity: TaltaLinActivity) : AnimatedDialog<GameFailedBinding>(activity) {

    interface FailedCallback {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var callback: GameFailedDialog.FailedCallback? = null

    override fun createBinding(): GameFailedBinding = GameFailedBinding.inflate(layoutInflater)

    override fun onShow() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.PLAYER_LOSS)
    }

    override fun onDismiss() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT)
    }

    override fun setupViews() {
        window?.setLayout(-1, -1)
        showAnim = R.anim.enter_from_center
        dismissAnim = R.anim.exit_to_center
        // 初始化动画效果
        ViewEffects.popIn(binding?.imageView)
        ViewEffects.popIn(binding?.textView)
        ViewEffects.popIn(binding?.imageView1)
        ViewEffects.popIn(binding?.ivRestart)
        ViewEffects.popIn(binding?.ivExit)

        // 添加按钮按压效果
        ViewEffects.attachPressListener(binding?.ivRestart)
        ViewEffects.attachPressListener(binding?.ivExit)
    }

    override fun configure() { }

    override fun bindListeners() {
        binding?.ivRestart?.setOnClickListener(ClickDispatcher(this, 16))

        // Exit finishes the game through the callback; home, rush and game just request dismissal.
        binding?.ivExit?.setOnClickListener(d_2(this, 16))
        // The home, rush and game images get neither pop-in nor press feedback, unlike restart and
        // exit.
        binding?.imageViewHome?.setOnClickListener {
            dismiss()
        }
        binding?.imageViewRush?.setOnClickListener {
            dismiss()
        }
        binding?.imageViewGame?.setOnClickListener {
            dismiss()
        }
    }

}
