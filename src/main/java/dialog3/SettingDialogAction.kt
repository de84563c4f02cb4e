/*
 * Ends the settings dialog once the interstitial is over. Both outcomes take one from the stored
 * light_count, floored at zero, call the dialog's listener and then dismiss it. Only a normal
 * dismissal logs the analytics event.
 */
package dialog3

import app.ads2.InterstitialAdManager
import app.analytics.AnalyticsLogger
import prefs.PrefsStore

class SettingDialogAction(val dialog: SettingDialog2) :
    InterstitialAdManager.InterstitialCallback {
    override fun onDismissed() {
        //关闭广告
        AnalyticsLogger.logShowFruitInter()
        val preferences = PrefsStore.Holder.instance
        var levels = preferences.getInt("light_count", 0)
        // Example: 2 becomes 1, while 0 stays 0.
        if (levels > 0) {
            levels--
            preferences.putInt("light_count", levels, false)
        }
        dialog.listener?.onClose()
        dialog.dismiss()
    }

    override fun onFailed() {
        //广告加载失败。
        val preferences = PrefsStore.Holder.instance
        var levels = preferences.getInt("light_count", 0)
        if (levels > 0) {
            levels--
            preferences.putInt("light_count", levels, false)
        }
        dialog.listener?.onClose()
        dialog.dismiss()
    }
}
