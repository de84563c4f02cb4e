/*
 * Interstitial callback for FailedVideoDialog: whether the ad is dismissed or fails, it calls
 * onGiveUp and dismisses the dialog.
 */
package dialog3

import app.ads2.InterstitialAdManager

class WatchVideoListener(val dialog: FailedVideoDialog) :
    InterstitialAdManager.InterstitialCallback {

    override fun onDismissed() {
        dialog.listener?.let {
            it.onGiveUp()
        }
        dialog.dismiss()
    }

    override fun onFailed() {
        dialog.listener?.let {
            it.onGiveUp()
        }
        dialog.dismiss()
    }
}
