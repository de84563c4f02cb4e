package com.cyrenex.animal.game

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.puzzle.lucky.match.R

/**
 * Settings, opened from the hub: back, and the way to the feedback screen.
 */
class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        findViewById<View>(R.id.settings_back).setOnClickListener { finish() }
        findViewById<View>(R.id.settings_feedback).setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
    }
}
