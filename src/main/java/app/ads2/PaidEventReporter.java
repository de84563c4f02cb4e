package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.qm;

public final class PaidEventReporter implements OnPaidEventListener {
    public final Activity activity;
    public final AppOpenAd ad;

    public PaidEventReporter(AppOpenAdManager manager, Activity activity) {
        this.activity = activity;
        this.ad = manager.appOpenAd;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // Reads the ad this listener was set on, since manager.appOpenAd is set to null on
        // dismissal and may be gone when the paid event arrives.
        qm.b(adValue.getValueMicros(), adValue.getCurrencyCode(), ad.getAdUnitId(), "OPEN_PAGE");
        // Converts micros to currency units. For example, 1,500,000 micros becomes 1.5.
        double revenue = adValue.getValueMicros() / 1000000.0d;
        String adUnitId = ad.getAdUnitId();
        String currencyCode = adValue.getCurrencyCode();
        String precision = "OPEN_PAGE";
        String adSource = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        // Revenue is passed as a string, for example "1.5".
        AdRevenueReporter.report(
                activity, String.valueOf(revenue), adUnitId, currencyCode, precision, adSource
        );
    }
}
