package com.cyrenex.animal.game

import android.os.Bundle
import android.view.View
import app.click.ClickDispatcher
import app.click.FunGameLinkCallback
import app.click.GameLaunchListener
import app.click.HomeSudokuListener
import app.click.MessageGameListener
import app.click.ShareListener
import app.click.TabDialogListener
import com.applovin.impl.a.a.b.a.d_2
import com.puzzle.lucky.match.R

/**
 * The games hub: each button opens a game, a web game or one of the hub's own screens and dialogs.
 */
class BoxMainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_box_main)
        // The H5 links its buttons open, as the splash fetches them, for a start from the hub's own entry.
        FunGameLinkCallback.fetch(this)
        bind(R.id.box_web_games, GameLaunchListener(this, 0))
        bind(R.id.box_syberen, GameLaunchListener(this, 1))
        bind(R.id.box_home_link, HomeSudokuListener(this, 0))
        bind(R.id.box_sudoku, HomeSudokuListener(this, 1))
        bind(R.id.box_message_link, MessageGameListener(this, 0))
        bind(R.id.box_2048, MessageGameListener(this, 1))
        bind(R.id.box_share, ShareListener(this, 0))
        bind(R.id.box_mini_game_link, ShareListener(this, 1))
        bind(R.id.box_sign_in, TabDialogListener(this, 0))
        bind(R.id.box_tab_link, TabDialogListener(this, 1))
        bind(R.id.box_settings, ClickDispatcher(this, 0))
        bind(R.id.box_link_game, d_2(this, 2))
    }

    private fun bind(id: Int, listener: View.OnClickListener) = findViewById<View>(id).setOnClickListener(listener)
}
