package com.cyrenex.animal.game

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's screens.
 */
open class BaseActivity : AppCompatActivity()
