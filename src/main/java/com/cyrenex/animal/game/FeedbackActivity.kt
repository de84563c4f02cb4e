package com.cyrenex.animal.game

import android.os.Bundle
import android.widget.EditText
import app.click.ClickDispatcher
import com.applovin.impl.a.a.b.a.d_2
import com.puzzle.lucky.match.R

/**
 * The feedback form: back (ClickDispatcher kind 1) and submit (d_2 kind 3, which takes only text
 * longer than 25 characters).
 */
class FeedbackActivity : BaseActivity() {
    lateinit var feedbackInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        feedbackInput = findViewById(R.id.feedback_input)
        findViewById<android.view.View>(R.id.feedback_back).setOnClickListener(ClickDispatcher(this, 1))
        findViewById<android.view.View>(R.id.feedback_submit).setOnClickListener(d_2(this, 3))
    }
}
