/*
 * Runnable that reads the receiver's current listener when it runs and passes it the receiver's
 * stored value c. No call is made when no listener is set. Because the listener is read at run
 * time, one set or cleared after construction is the one used.
 */
package ironsource.network;

import com.ironsource.environment.NetworkStateReceiver;
import com.ironsource.s9_2;

public final class NetworkStateTask implements Runnable {

    public final NetworkStateReceiver receiver;

    public NetworkStateTask(NetworkStateReceiver networkStateReceiver) {
        this.receiver = networkStateReceiver;
    }

    @Override
    public void run() {
        NetworkStateReceiver networkStateReceiver = this.receiver;
        s9_2 listener = networkStateReceiver.b;
        if (listener != null) {
            listener.a(networkStateReceiver.c);
        }
    }
}
