/*
 * Receives the outcome of the fallback rewarded video for one gift: success grants the gift,
 * failure shows a toast, and both close the loading dialog.
 */
package app.dialog

import android.widget.Toast
import adcallback.AdActionCallback
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.data.LLVideoGiftDetail
import com.puzzle.lucky.match.R
import dialog2.LoadRewardDialog

class RewardAdListener2(val dialog: VideoGiftDialog, private val detail: LLVideoGiftDetail,
                        private val obtainMethod: String, private val loadingDialog: LoadRewardDialog
) :
    AdActionCallback {
    override fun onSuccess() {
        dialog.claimGift(detail, obtainMethod)
        loadingDialog.dismiss()
    }

    /**
     * Unlike the other ad path, neither outcome here calls countAdShow.
     */
    override fun onFailed() {
        val string = dialog.activity.getString(R.string.ll_reward_video_show_failed)
        Toast.makeText(MyApplication.instance, string, Toast.LENGTH_SHORT).show()
        loadingDialog.dismiss()
    }

    override fun onClosed() {}

}
