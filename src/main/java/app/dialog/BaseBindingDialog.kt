/*
 * Builds a dialog around a view binding supplied by a subclass. onCreate inflates the binding,
 * makes it the content view, and styles the window to full width and content height with a fixed
 * background and no elevation. It then runs the three hooks in a fixed order.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.puzzle.lucky.match.R

abstract class BaseBindingDialog<T : ViewBinding>(val activity: Activity) : Dialog(activity) {
    /**
     * Null until onCreate runs, so subclasses reach their views through safe calls.
     */
    var binding: T? = null
    val gravity = 17

    abstract fun createBinding(): T
    abstract fun prepareView()
    abstract fun bindContent()
    abstract fun bindListeners()

    /**
     * Final so every subclass gets the same window setup before its hooks run.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding!!.root)
        window?.let {
            if (gravity == Gravity.BOTTOM) {
                it.setGravity(Gravity.BOTTOM)
            }
            it.setBackgroundDrawableResource(R.drawable.ll_base_dialog_bg)
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                it.setElevation(0f)
            }
        }
        prepareView()
        bindContent()
        bindListeners()
    }
}
