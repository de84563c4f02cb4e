/*
 * Completes a cash purchase for the shop. On success it applies the item through
 * ShopDialog.applyItem and logs an event named from the product id, for example In_coins_purchase
 * for the id coins; on error it shows a toast.
 */
package app.dialog

import android.widget.Toast
import app.analytics.AnalyticsLogger
import app.analytics.BillingHelper
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.data.LLShopData

class ShopPurchaseCallback(private val shopDialog: ShopDialog, private val itemData: LLShopData) :
    BillingHelper.PurchaseCallback {

    override fun onSuccess() {
        shopDialog.applyItem(itemData)
        AnalyticsLogger.logEvent("In_" + itemData.productId + "_purchase")
    }

    override fun onError() {
        Toast.makeText(MyApplication.instance, "Sorry, pay failed!", Toast.LENGTH_SHORT).show()
    }

}
