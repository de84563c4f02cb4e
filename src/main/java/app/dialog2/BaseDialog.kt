/*
 * Base for dialogs built on a view binding. The final onCreate creates the binding and sets its
 * root as the content view. It styles the window with a drawable background, full width and
 * wrap-content height, and then calls configure, bindData and bindListeners in that order.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.puzzle.lucky.match.R

abstract class BaseDialog<T : ViewBinding>(val activity: Activity) : Dialog(activity) {

    /**
     * Stays null until onCreate has run, so subclass hooks reach it through safe calls.
     */
    var binding: T? = null

    val gravity: Int = Gravity.CENTER

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = createBinding()
        setContentView(binding!!.root)

        window?.apply {
            when (gravity) {
                Gravity.CENTER -> setGravity(Gravity.CENTER)
                Gravity.BOTTOM -> setGravity(Gravity.BOTTOM)
            }

            setBackgroundDrawableResource(R.drawable.suduku_base_dialog_bg)

            val wmlp = attributes
            wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The copy of the attributes is assigned back so that the window applies the new width
            // and height.
            attributes = wmlp

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                elevation = 0F
            }
        }

        configure()
        bindData()
        bindListeners()
    }

    abstract fun createBinding(): T

    abstract fun configure()

    abstract fun bindData()

    abstract fun bindListeners()

}
