/*
 * Shows a full-screen level-cleared panel for the game activity, playing the win sound on show and
 * a sweep sound on dismiss through the application-wide sound object. setupViews sets the layout
 * and center animations, pops in the next button and two images, and adds press feedback only to
 * next. bindListeners gives next its own listener and makes the home, rush and game images simply
 * dismiss the dialog.
 */
package sheep.dialog

import androidx.viewbinding.ViewBinding
import app.binding.GamePassBinding
import com.applovin.impl.mediation.debugger.ui.a.l_2
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.puzzle.lucky.match.R
import dialog3.AnimatedDialog
import app.anim.ViewEffects

class GamePassDialog(activity: GameActivity) : AnimatedDialog<GamePassBinding>(activity) {

    interface PassCallback {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * PassCallback declares no methods, so whatever is stored here is only held by this class,
     * never called by it.
     */
    var callback: GamePassDialog.PassCallback? = null

    override fun createBinding(): GamePassBinding = GamePassBinding.inflate(layoutInflater)

    override fun onShow() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.PLAYER_WIN)
    }

    override fun onDismiss() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT)
    }

    override fun setupViews() {
        window?.setLayout(-1, -1)
        showAnim = R.anim.enter_from_center
        dismissAnim = R.anim.exit_to_center
        // 初始化动画效果
         ViewEffects.popIn(binding?.ivNext)
        ViewEffects.popIn(binding?.imageView)
         ViewEffects.popIn(binding?.imageView1)

        // 添加按钮按压效果
        ViewEffects.attachPressListener(binding?.ivNext)

    }

    override fun configure(){ }


    override fun bindListeners() {
        binding?.ivNext?.setOnClickListener(l_2(this, 11))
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
