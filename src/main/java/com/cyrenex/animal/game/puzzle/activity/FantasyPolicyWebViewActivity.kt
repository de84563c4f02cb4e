/*
 * Shows a web page in a WebView with a back image that closes the screen. updateViews sets the
 * WebView options and the back handler, then loads the page; setupListeners stays empty.
 */
package com.cyrenex.animal.game.puzzle.activity

import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.WebBinding
import com.puzzle.lucky.match.R

class FantasyPolicyWebViewActivity : FantasyGirlBaseActivity<WebBinding>() {
    override fun setupListeners() {

    }

    override fun createBinding(): WebBinding {
        val view = layoutInflater.inflate(R.layout.fantasy_policy_web_view_layout, null, false)
        // Every child view is required; the id of the first missing one is reported.
        var id = R.id.back_img
        run {
            val image = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.fantasy_policy_wv
            val webView = ViewBindings.findChildViewById<WebView>(view, id) ?: return@run
            // This title view is only checked for presence and is not kept in the binding.
            id = R.id.textView
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return WebBinding(view as ConstraintLayout, image, webView)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initData() {
    }

    override fun updateViews() {
        val webSettings = binding?.webView?.getSettings()
        // File access and file-URL access are turned off and mixed content is never allowed, while
        // JavaScript and DOM storage are turned on for the page.
        webSettings?.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings?.setDomStorageEnabled(true)
        webSettings?.setAllowContentAccess(true)
        webSettings?.setAllowFileAccess(false)
        webSettings?.setAllowFileAccessFromFileURLs(false);
        webSettings?.setAllowUniversalAccessFromFileURLs(false);
        webSettings?.setUseWideViewPort(true);
        webSettings?.setLoadWithOverviewMode(true);
        webSettings?.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings?.setJavaScriptEnabled(true);
        binding?.webView?.loadUrl("https://fsdfwefew");
        // The back handler is set here rather than in setupListeners, and it is attached once the
        // page has started loading.
        binding?.image?.setOnClickListener {
            finish();
        }
    }

    override fun onPostSetup() {}

}
