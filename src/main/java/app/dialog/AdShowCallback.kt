/*
 * Receives the result of showing a rewarded ad for one gift of a VideoGiftDialog: a failed show
 * warns with a toast, a dismissed ad grants the gift, and both count one ad show.
 */
package app.dialog

import android.widget.Toast
import app.ads2.RewardedAdManager
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.data.LLVideoGiftDetail
import com.puzzle.lucky.match.R

class AdShowCallback(private val dialog: VideoGiftDialog, private val detail: LLVideoGiftDetail,
                     private val obtainMethod: String) : RewardedAdManager.RewardedListener {
    override fun onFailed() {
        val string = dialog.activity.getString(R.string.ll_reward_video_show_failed)
        Toast.makeText(MyApplication.instance, string, Toast.LENGTH_SHORT).show()
        dialog.countAdShow()
    }

    override fun onDismissed() {
        dialog.claimGift(detail, obtainMethod)
        dialog.countAdShow()
    }

    /**
     * The gift is granted in onDismissed, so completion alone triggers nothing here.
     */
    override fun onCompleted() {}
}
