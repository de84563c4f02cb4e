/*
 * Converts a LocationSettingsResult into the outcome of a LocationSettingsResponse task, choosing
 * success, a resolvable failure or a plain failure from the status.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SettingsResponseResultHolder implements BaseImplementation.ResultHolder {

    public final TaskCompletionSource<LocationSettingsResponse> source;

    public SettingsResponseResultHolder(TaskCompletionSource<LocationSettingsResponse> source) {
        this.source = source;
    }

    @Override
    public final void setResult(Object result) {
        LocationSettingsResult settingsResult = (LocationSettingsResult) result;
        com.google.android.gms.common.api.Status status = settingsResult.getStatus();
        // The checks run in order. Success wraps the result in a response. A failing status that
        // carries a resolution becomes a ResolvableApiException the caller can resolve. Any other
        // status becomes a plain ApiException.
        if(status.isSuccess()) {
            LocationSettingsResponse settingsResponse = new LocationSettingsResponse(settingsResult);
            this.source.setResult(settingsResponse);
        }else if(status.hasResolution()) {
            this.source.setException( new ResolvableApiException(status));
        } else{
            this.source.setException( new ApiException(status));
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        // Always fails the task, unlike the nullable holder, which ignores a null status.
        this.source.setException(new ApiException(status));
    }
}
