/*
 * Forwards each paid ad event from the activity's ad view to qm.b. It passes the value in micros,
 * the currency code, the ad view's unit id and the banner_id string resource.
 */
package app.listener;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.internal.ads.qm;
import com.cyrenex.animal.game.num2048.activity.MainActivity;
import com.puzzle.lucky.match.R;

public final class PaidEventListener implements OnPaidEventListener {

    public final MainActivity activity;

    public PaidEventListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(@NonNull AdValue adValue) {
        // adValue.getValueMicros() is the value in millionths of the currency unit, so 0.0015
        // arrives as 1500.
        qm.b(adValue.getValueMicros(), adValue.getCurrencyCode(), this.activity.adView.getAdUnitId(), this.activity.getString(R.string.banner_id));
    }
}
