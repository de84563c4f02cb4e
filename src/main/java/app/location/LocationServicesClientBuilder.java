/*
 * Builds the zzaz client for the location services API: options are cast to NoOptions and zzaz is
 * created under the name "locationServices".
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class LocationServicesClientBuilder  extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        // Passes the caller's clientSettings through, unlike the activity recognition builder,
        // which creates defaults.
        return new zzaz(context, looper, connectionCallbacks, connectionFailedListener, "locationServices", clientSettings);
    }
}
