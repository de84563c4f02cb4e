/*
 * Connects a shared billing connector and, once setup succeeds, queries details for one in-app
 * product, sending the outcome to a ProductDetailsHandler built with the caller's activity and
 * PurchaseCallback. connect stores the callback and builds a BillingListener. It then either
 * passes a setup result to that listener straight away (ready, connecting or closed client) or
 * binds to the Play Store billing service through a BillingServiceConnection that holds the same
 * listener. Each failure branch logs a BillingEvents failure through the connector's logger before
 * handing a result on.
 */
package app.analytics

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.widget.Toast
import billing.BillingConnector
import billing.BillingEvents
import billing.BillingListener
import billing.BillingServiceConnection
import billing.ProductDetailsQuery
import billing.QueryProductDetailsParams
import billing.QueryTimeoutTask
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.b_2
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.gms.internal.play_billing.zzb
import com.cyrenex.animal.game.MyApplication
import prefs.PrefsStore

class BillingHelper {

    // Holds the shared instance
    object Instances {
        /**
         * The object is initialised on first access and its init builds the connector, so
         * MyApplication.instance must already be set by then or billingClient stays null.
         */
        val sharedHelper = BillingHelper()
    }

    /**
     * Null when no application instance existed at construction; connect then returns before
     * calling any listener.
     */
    var billingClient: BillingConnector? = null
    /**
     * Overwritten on every connect call; the setup listener below uses the connect parameter, not
     * this field.
     */
    var listener: PurchaseCallback? = null

    init {
        MyApplication.instance?.let {
            billingClient = BillingConnector(it, com.appsflyer.internal.a_2(this))
        }
    }

    /**
     * The activity and listener are captured by the setup listener and passed to
     * ProductDetailsHandler.
     */
    fun connect(activity: Activity, productId: String, listener: PurchaseCallback?) {
        this.listener = listener
        val client = this.billingClient ?: return

        val stateListener = object : BillingListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only code 0 leads to the product query; any other code ends in the optional
                // debug toast and onError.
                if (billingResult.responseCode == 0) {
                    val productList = java.util.ArrayList<QueryProductDetailsParams.ProductParams>()

                    val productParamsBuilder = QueryProductDetailsParams.ProductParams.ProductParamsBuilder()
                    productParamsBuilder.productId = productId
                    productParamsBuilder.productType = "inapp"
                    if (productParamsBuilder.productId == null) {
                        throw java.lang.IllegalArgumentException("Product id must be provided.")
                    }

                    productList.add(QueryProductDetailsParams.ProductParams(productParamsBuilder))

                    val queryProductParamsBuilder = QueryProductDetailsParams.ProductListBuilder()
                    if (productList.isEmpty()) {
                        throw java.lang.IllegalArgumentException("Product list cannot be empty.")
                    }

                    // Gathers the distinct product types, skipping play_pass_subs, so a query
                    // cannot mix types; with the single in-app product built above the set holds
                    // one entry.
                    val productTypeSet = HashSet<String?>()
                    val it = productList.iterator()
                    while (it.hasNext()) {
                        val productType = it.next().productType
                        if ("play_pass_subs" != productType) {
                            productTypeSet.add(productType)
                        }
                    }
                    if (productTypeSet.size > 1) {
                        throw java.lang.IllegalArgumentException("All products should be of the same product type.")
                    }

                    queryProductParamsBuilder.productList = zzaf.zzj(productList)
                    val params = QueryProductDetailsParams(queryProductParamsBuilder)

                    // Reads the field again instead of using client, so if it has become null the
                    // query is skipped without notifying anyone.
                    billingClient?.let { billingConnector ->
                        val detailsHandler = ProductDetailsHandler(productId, this@BillingHelper, activity, listener)
                        // Each of the three failure branches calls onProductDetailsResponse with
                        // an empty list, so the handler receives failures through the same path as
                        // a normal response; the last branch runs when executeAsync returns null.
                        if (!billingConnector.isReady()) {
                            val disconnected = b_2.g
                            billingConnector.logger.logFailure(BillingEvents.failure(2, 7, disconnected))
                            detailsHandler.onProductDetailsResponse(disconnected, java.util.ArrayList())
                        } else if (!billingConnector.productDetailsSupported) {
                            zzb.zzk("BillingClient", "Querying product details is not supported.")
                            val notSupported = b_2.l
                            billingConnector.logger.logFailure(BillingEvents.failure(20, 7, notSupported))
                            detailsHandler.onProductDetailsResponse(notSupported, java.util.ArrayList())
                        } else if (billingConnector.executeAsync(
                                ProductDetailsQuery(billingConnector, params, detailsHandler),
                                30000L,
                                QueryTimeoutTask(billingConnector, detailsHandler),
                                billingConnector.mainHandler()
                            ) == null
                        ) {
                            val result = billingConnector.currentResult()
                            billingConnector.logger.logFailure(BillingEvents.failure(25, 7, result))
                            detailsHandler.onProductDetailsResponse(result, java.util.ArrayList())
                        }
                    }
                } else {
                    // The toast appears only when the debug_switch preference is true; onError is
                    // called either way.
                    val error = "connect failed code: ${billingResult.responseCode} ${billingResult.debugMessage}"
                    if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                        Toast.makeText(MyApplication.instance, error, Toast.LENGTH_SHORT).show()
                    }
                    listener?.onError()
                }
            }

            // A disconnect only shows the debug toast; it does not notify the callback or
            // reconnect.
            override fun onBillingServiceDisconnected() {
                if (PrefsStore.Holder.instance.getBoolean("debug_switch", false)) {
                    Toast.makeText(MyApplication.instance, "onBillingServiceDisconnected", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Readiness is checked first, so a ready client reuses setup with b_2.f and never rebinds.
        if (client.isReady()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
            client.logger.logSuccess(BillingEvents.success(6))
            stateListener.onBillingSetupFinished(b_2.f)
        } else if (client.connectionState == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
            val connecting = b_2.c
            client.logger.logFailure(BillingEvents.failure(37, 6, connecting))
            stateListener.onBillingSetupFinished(connecting)
        } else if (client.connectionState == 3) {
            zzb.zzk(
                "BillingClient",
                "Client was already closed and can't be reused. Please create another instance."
            )
            val closed = b_2.g
            client.logger.logFailure(BillingEvents.failure(38, 6, closed))
            stateListener.onBillingSetupFinished(closed)
        } else {
            // Starts at 1 and is replaced by 39, 40 or 41 depending on where binding fails; a
            // resolved entry without serviceInfo leaves it at 1.
            var errorCode = 1
            // Set before binding so overlapping calls take the branch above; every failure below
            // resets it to 0.
            client.connectionState = 1
            zzb.zzj("BillingClient", "Starting in-app billing setup.")
            // The connection is stored on the client so bindService can use it, and it holds
            // stateListener, the same listener the other branches call directly.
            client.serviceConnection = BillingServiceConnection(client, stateListener)
            // Bind to the Play Store billing service
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            // Only the first resolved service is used, and it must belong to com.android.vending
            // and have a non-null class name.
            val list: List<ResolveInfo>? = client.context.packageManager.queryIntentServices(intent, 0)
            if (list != null && !list.isEmpty()) {
                val serviceInfo: ServiceInfo? = list[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    if ("com.android.vending" == packageName && name != null) {
                        val component = ComponentName(packageName, name)
                        val bindIntent = Intent(intent)
                        bindIntent.component = component
                        // The explicit bind intent carries the connector's library version as an
                        // extra.
                        bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion)
                        // On a successful bind the method returns with state still 1, leaving the
                        // listener to be reached through BillingServiceConnection.
                        if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                            zzb.zzj("BillingClient", "Service was bonded successfully.")
                            return
                        }
                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                        errorCode = 39
                    } else {
                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                        errorCode = 40
                    }
                }
            } else {
                errorCode = 41
            }
            // Every unbound path ends here: state returns to 0 so a later connect can try again,
            // and the listener gets b_2.b logged with the errorCode chosen above.
            client.connectionState = 0
            zzb.zzj("BillingClient", "Billing service unavailable on device.")
            val unavailable = b_2.b
            client.logger.logFailure(BillingEvents.failure(errorCode, 6, unavailable))
            stateListener.onBillingSetupFinished(unavailable)
        }
    }

    /**
     * This class calls only onError, for setup results other than 0; the callback is also passed
     * to ProductDetailsHandler.
     */
    interface PurchaseCallback {
        fun onSuccess()
        fun onError()
    }
}
