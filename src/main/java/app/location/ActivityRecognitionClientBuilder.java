/*
 * Builds the zzaz client for the activity recognition API: buildClient casts the options to
 * NoOptions, which throws ClassCastException for any other options type, and creates zzaz under
 * the name "activity_recognition".
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        // The clientSettings argument is ignored; a default ClientSettings is made from the
        // context instead.
        return new zzaz(context, looper, connectionCallbacks, connectionFailedListener, "activity_recognition", ClientSettings.createDefault(context));
    }
}
