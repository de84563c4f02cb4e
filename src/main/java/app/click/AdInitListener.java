/*
 * Receives the ads SDK's initialization-complete callback. On completion it only reads
 * MyApplication.instance into a local and ignores the reported InitializationStatus.
 */
package app.click;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyrenex.animal.game.MyApplication;

public final class AdInitListener implements OnInitializationCompleteListener {
    /**
     * The listener holds no state, so this one shared instance can be registered wherever a
     * listener is needed.
     */
    public static final AdInitListener instance = new AdInitListener();

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        MyApplication application = MyApplication.instance;
    }
}
