package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.internal.ads.qm;

public final class PaidEventReporter implements OnPaidEventListener {
    public final AppOpenAdManager manager;
    public final Activity activity;

    public PaidEventReporter(AppOpenAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // Reads the ad from the manager, so manager.appOpenAd must still be set when the paid
        // event arrives. It is set to null on dismissal.
        qm.b(adValue.getValueMicros(), adValue.getCurrencyCode(), manager.appOpenAd.getAdUnitId(), "OPEN_PAGE");
        // Converts micros to currency units. For example, 1,500,000 micros becomes 1.5.
        double revenue = adValue.getValueMicros() / 1000000.0d;
        String adUnitId = manager.appOpenAd.getAdUnitId();
        String currencyCode = adValue.getCurrencyCode();
        String precision = "OPEN_PAGE";
        String adSource = manager.appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        // Revenue is passed as a string, for example "1.5".
        AdRevenueReporter.report(
                activity, String.valueOf(revenue), adUnitId, currencyCode, precision, adSource
        );
    }
}
