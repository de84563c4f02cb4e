package app.click

import android.content.Intent
import android.view.View
import app.ads2.InterstitialAdManager
import app.ads2.RewardedAdManager
import app.binding.ProgressTextBinding
import app.game.ScoreListener
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.puzzle.activity.FantasyGameMapActivity
import com.cyrenex.animal.game.puzzle.activity.FantasyLoginActivity
import dialog3.FailedVideoDialog
import dialog3.LevelPassDialog
import dialog3.TurntableDialog
import dialog3.WatchVideoListener
import java.util.Objects
import prefs.PrefsStore

/**
 * The match-3 game's kinds of ClickDispatcher, moved out of it so that it builds without that game.
 */
class FantasyClicks(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            10 -> {
                val _this = target as FantasyGameMapActivity
                _this.openGetCoin()
            }
            11 -> {
                val _this = target as FantasyLoginActivity
                Objects.requireNonNull(_this)
                _this.startActivity(Intent(_this, FantasyGameMapActivity::class.java))
                // The activity finishes after starting the map, so back does not return to it.
                _this.finish()
            }
            12 -> {
                val _this = target as FailedVideoDialog
                MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK)
                Objects.requireNonNull(_this)
                InterstitialAdManager.getInstance().callback = WatchVideoListener(_this)
                InterstitialAdManager.getInstance().showAd(_this.activity)
            }
            13 -> {
                val _this = target as LevelPassDialog
                val listener = _this.listener
                // The game resumes only when a listener is attached. The dialog is dismissed in
                // either case.
                if (listener != null) {
                    (listener as ScoreListener).controller.game.resume()
                }
                _this.dismiss()
            }
            14 -> {
                val _this = target as TurntableDialog
                val store = PrefsStore.Holder.instance
                var count = store.getInt("turntable_count", 0)
                Objects.requireNonNull(_this)
                // A stored spin is used and persisted before the animation starts. With none left,
                // a rewarded ad is loaded instead.
                if (count > 0) {
                    count--
                    store.putInt("turntable_count", count, false)
                    _this.spinWheel()
                } else {
                    val binding = _this.binding as ProgressTextBinding?
                    binding?.progressBar!!.setVisibility(View.VISIBLE)
                    binding?.secondText!!.setText("")
                    binding?.image!!.setVisibility(View.GONE)
                    RewardedAdManager.getInstance()
                        .loadAd(_this.activity, TurntableDialog.TurntableAdListener(_this))
                }
            }
        }
    }
}
