package com.cyrenex.animal.game.puzzle.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GameBinding
import app.game.GamePlayController
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdRequest
import com.puzzle.lucky.match.R
import dialog3.SettingDialog2

/**
 * The match-3 level screen: the board's engine view between the HUD and the booster buttons, with
 * a banner below. It plays the level the map last picked, loaded afresh. The board is sized from
 * the engine view, so the level starts once the view is laid out; the scene runs while the screen
 * is in front and ends with it.
 */
class FantasySmartClearGameActivity : GameEngineBaseActivity() {
    var binding: GameBinding? = null
    private var scene: GamePlayController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        l_2.p(this, l_2.r2.n)
        val view = layoutInflater.inflate(R.layout.fantasy_smart_game_layout, null, false) as ConstraintLayout
        val game = GameBinding(
            view, view.findViewById(R.id.adView), view.findViewById(R.id.back_img), view.findViewById(R.id.game_view),
            view.findViewById(R.id.hammer_fl), view.findViewById(R.id.bomb_fl), view.findViewById(R.id.glove_fl)
        )
        binding = game
        setContentView(view)
        // The back button opens the level's settings; leaving through them ends the level.
        game.image.setOnClickListener {
            val dialog = SettingDialog2(this)
            dialog.listener = (object : SettingDialog2.CloseListener {
                override fun onClose() {
                    finish()
                }
            })
            dialog.show()
        }
        game.adView.loadAd(AdRequest.Builder().build())
        game.gameView.post {
            scene = GamePlayController(this, game.gameView, null)
            scene?.onEnter()
            scene?.context?.resume()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.adView?.resume()
        scene?.onEnter()
        scene?.context?.resume()
    }

    override fun onPause() {
        binding?.adView?.pause()
        super.onPause()
        scene?.onExit()
        scene?.context?.pause()
    }

    override fun onDestroy() {
        binding?.adView?.destroy()
        super.onDestroy()
        scene?.context?.finishLevel()
    }
}
