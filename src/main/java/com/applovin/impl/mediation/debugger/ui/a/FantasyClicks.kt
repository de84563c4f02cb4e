package com.applovin.impl.mediation.debugger.ui.a

import android.view.View
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.puzzle.activity.FantasyGetCoinActivity
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity
import dialog3.LevelPassDialog
import dialog3.SettingDialog
import dialog3.SettingDialog2

/**
 * The match-3 game's kinds of l_2, moved out of it so that it builds without that game.
 */
class FantasyClicks(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> (target as FantasyGetCoinActivity).apply {
                exchangeCoins(200, 3)
            }
            7 -> (target as SettingDialog).apply {
                MyApplication.instance.adLoadManager.playClickSound()
                refreshSoundIcons()
            }
            8 -> (target as LevelPassDialog).apply {
                activity.finish()
                dismiss()
            }
            9 -> (target as SettingDialog2).apply {
                // Throws unless the host activity is a GameEngineBaseActivity
                activity as GameEngineBaseActivity
                MyApplication.instance.adLoadManager.playSuccessSound()
                updateSoundIcons()
            }
        }
    }
}
