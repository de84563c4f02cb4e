package timer

import android.os.CountDownTimer
import com.cyrenex.animal.game.syberen.activity.SyberenGameActivity

/**
 * Counts the round's time each second into activity.elapsedMillis and shows it in the time text.
 */
class GameCountDownTimer(val activity: SyberenGameActivity, val limitMillis: Long) :
    CountDownTimer(limitMillis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        show(limitMillis - millisUntilFinished)
    }

    override fun onFinish() {
        show(limitMillis)
    }

    private fun show(elapsed: Long) {
        activity.elapsedMillis = elapsed
        activity.binding?.titleView?.text = activity.formatTime(elapsed)
    }
}
