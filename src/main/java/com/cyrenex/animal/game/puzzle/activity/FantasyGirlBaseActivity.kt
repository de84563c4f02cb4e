/*
 * Base screen whose final onCreate builds the view binding from createBinding, makes its root the
 * content view, styles the status bar, and then calls four hooks in a fixed order: initData,
 * updateViews, setupListeners and onPostSetup. Subclasses can shape startup only through these
 * hooks.
 */
package com.cyrenex.animal.game.puzzle.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.cyrenex.animal.game.BaseActivity

abstract class FantasyGirlBaseActivity<T : ViewBinding> : BaseActivity() {
    /**
     * Null until createBinding returns in onCreate, which is why subclasses reach views with safe
     * calls.
     */
    var binding: T? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = createBinding()
        setContentView(binding?.root)

        if (isImmersive()) {
            getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow()?.getDecorView()?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow()?.setStatusBarColor(Color.TRANSPARENT);
        }else{
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Loading data before updateViews lets the first draw show the loaded values.
        initData()
        updateViews()
        setupListeners()
        onPostSetup()
    }

    abstract fun createBinding(): T

    /** Opens [target]; with [finishThis] this screen closes behind it, so back does not return here. */
    fun startActivity(target: Class<*>, finishThis: Boolean) {
        startActivity(Intent(this, target))
        if (finishThis) finish()
    }

    /**
     * Every screen except FantasyGameMapActivity is immersive unless a subclass overrides this, as
     * FantasyGetCoinActivity does.
     */
    override fun isImmersive(): Boolean = this !is FantasyGameMapActivity
    abstract fun onPostSetup()

    abstract fun initData()

    abstract fun updateViews()

    abstract fun setupListeners()
}
