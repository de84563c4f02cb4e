/* Stand-in for Google Play Billing (its internals, under the renamed names BillingHelper inlines): this host has no
 * Play Store, so the service never connects and nothing is paid, unless a test sets paidForTests. */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;

public final class BillingServiceConnection implements ServiceConnection {
    private final BillingConnector connector;
    private final BillingListener listener;

    public BillingServiceConnection(BillingConnector connector, BillingListener listener) {
        this.connector = connector;
        this.listener = listener;
    }

    @Override public void onServiceConnected(ComponentName name, IBinder service) {
        connector.connectionState = 2;
        listener.onBillingSetupFinished(b_2.f);
    }

    @Override public void onServiceDisconnected(ComponentName name) {
        connector.connectionState = 0;
        listener.onBillingServiceDisconnected();
    }
}
