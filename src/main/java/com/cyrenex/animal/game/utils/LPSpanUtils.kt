package com.cyrenex.animal.game.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

/**
 * Builds a styled text piece by piece: each append starts a new piece, and the size and bold
 * set after it style that piece when the next append or applyLast comes.
 */
class LPSpanUtils {
    val builder = SpannableStringBuilder()
    var isBold = false
    var isCreated = false
    private var text: CharSequence = ""
    private var fontSize = -1

    fun append(text: CharSequence): LPSpanUtils {
        applyLast()
        this.text = text
        return this
    }

    /** The size of the current piece, in dp. */
    fun setFontSize(size: Int): LPSpanUtils {
        fontSize = size
        return this
    }

    fun applyLast() {
        if (text.isEmpty()) return
        val start = builder.length
        builder.append(text)
        val end = builder.length
        if (fontSize != -1) builder.setSpan(AbsoluteSizeSpan(fontSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isBold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = ""
        fontSize = -1
        isBold = false
    }
}
