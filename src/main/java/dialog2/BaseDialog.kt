/*
 * Base for dialogs built on a ViewBinding. onCreate creates the binding and makes its root the
 * content view. It then gives the window a background drawable and a full-screen width and height,
 * and calls configure, bindData and bindListeners in that order. Subclasses supply those four
 * hooks.
 */
package dialog2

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
     * Null until onCreate assigns it, so the three hooks always run with it set.
     */
    var binding: T? = null
    val gravity: Int = Gravity.CENTER

    abstract fun createBinding(): T
    abstract fun configure()
    abstract fun bindData()
    abstract fun bindListeners()

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = createBinding()
        setContentView(binding!!.root)
        window?.apply {
            when (gravity) {
                Gravity.CENTER -> {
                    setBackgroundDrawableResource(R.drawable.klo_base_dialog_bg)
                }
                Gravity.BOTTOM -> {
                    setGravity(gravity)
                }
            }
            setBackgroundDrawableResource(R.drawable.klo_base_dialog_bg)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            // Elevation is cleared only on API 22 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                setElevation(0f)
            }
        }
        configure()
        bindData()
        bindListeners()
    }

}
