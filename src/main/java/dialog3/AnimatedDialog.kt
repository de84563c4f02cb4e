/*
 * Base for dialogs that animate in and out. onCreate builds the binding, sets a transparent window
 * background with full width and wrapped height, then calls configure, setupViews and
 * bindListeners. show and dismiss track visibility in the showing and hidden flags rather than the
 * platform state, and isShowing reports showing. When dismissAnim is set, the real dismissal waits
 * for onAnimationEnd, which clears showing, calls onHidden and closes the window.
 */
package dialog3

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.viewbinding.ViewBinding
import com.cyrenex.animal.game.BaseActivity
import com.puzzle.lucky.match.R

abstract class AnimatedDialog<T : ViewBinding>(
    val activity: BaseActivity
) : Dialog(activity),
    Animation.AnimationListener {

    var binding: T? = null
    val gravity: Int = Gravity.CENTER
    /**
     * Animation resource ids; 0 means no animation.
     */
    var showAnim = 0
    var dismissAnim = 0
    /**
     * showing and hidden both true means the exit animation is still running.
     */
    var showing = false
    var hidden = true

    abstract fun createBinding(): T
    abstract fun configure()
    abstract fun bindListeners()
    abstract fun setupViews()
    abstract fun onShow()
    abstract fun onDismiss()

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = createBinding()
        setContentView(binding!!.root)
        window?.apply {
            when (gravity) {
                Gravity.CENTER -> {
                    setBackgroundDrawableResource(R.drawable.dialog_transparent_bg)
                }
                Gravity.BOTTOM -> {
                    setBackgroundDrawableResource(R.drawable.dialog_transparent_bg)
                    setGravity(gravity)
                }
            }
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            setElevation(0f)
        }
        configure()
        setupViews()
        bindListeners()
    }

    final override fun dismiss() {
        // Ignores calls before show, and repeated calls while an exit animation runs.
        if (!showing) {
            return
        }
        if (hidden) {
            return
        }
        hidden = true
        if (dismissAnim == 0) {
            showing = false
            onHidden()
        } else {
            // The exit animation reports its end through onAnimationEnd.
            val animation = AnimationUtils.loadAnimation(activity, dismissAnim)
            animation.setAnimationListener(this)
            binding?.root?.startAnimation(animation)
        }
        onDismiss()
        // Only the no-animation path closes the window here; otherwise onAnimationEnd does it.
        if (!showing) {
            super.dismiss()
        }
    }

    final override fun show() {
        if (showing) {
            return
        }
        showing = true
        hidden = false
        if (showAnim != 0) {
            binding?.root?.startAnimation(AnimationUtils.loadAnimation(activity, showAnim))
        }
        onShow()
        super.show()
    }

    open fun onHidden() {
    }

    final override fun isShowing(): Boolean {
        return showing
    }

    final override fun onAnimationStart(animation: Animation?) {
    }

    final override fun onAnimationEnd(animation: Animation?) {
        showing = false
        onHidden()
        super.dismiss()
    }

    final override fun onAnimationRepeat(animation: Animation?) {
    }
}
