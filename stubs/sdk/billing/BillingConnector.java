/* Stand-in for Google Play Billing (its internals, under the renamed names BillingHelper inlines): this host has no
 * Play Store, so the service never connects and nothing is paid, unless a test sets paidForTests. */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BillingConnector {
    /** Only a test sets this: the store then connects, and every purchase it is asked for is paid. */
    public static boolean paidForTests = false;

    public final Context context;
    public final PurchasesListener purchasesListener;
    public final String libraryVersion = "stand-in";
    public final Logger logger = new Logger();
    public final boolean productDetailsSupported = true;
    public int connectionState = 0;
    public BillingServiceConnection serviceConnection;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingConnector(Context context, PurchasesListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    public boolean isReady() { return paidForTests; }

    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return executor.submit(task);
    }

    public Handler mainHandler() { return handler; }

    public BillingResult currentResult() { return isReady() ? b_2.f : b_2.g; }

    /** Buys productId: paid only when a test said so, else the store answers that it is unavailable. */
    public void launchBillingFlow(Activity activity, String productId) {
        handler.post(() -> purchasesListener.onPurchasesUpdated(isReady() ? b_2.f : b_2.b,
                isReady() ? Collections.singletonList(productId) : Collections.emptyList()));
    }

    public static final class Logger {
        public void logFailure(String event) { Log.w("BillingClient", event); }
        public void logSuccess(String event) { Log.i("BillingClient", event); }
    }
}
