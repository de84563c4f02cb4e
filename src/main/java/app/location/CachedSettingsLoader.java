/*
 * Plays three unrelated roles, each reading the single payload field as a different type set by
 * the constructor used. As a RemoteCall, accept reads payload as a Location, passes it to zzJ on
 * the zzaz client and then resolves the task with null. As a CompletionHandler, complete reads it
 * as a TaskCompletionSource and resolves it. loadCachedSettings reads it as the Crashlytics
 * settings File from CacheFileProvider. Calling a method that does not match the stored type
 * throws ClassCastException.
 */
package app.location;

import android.location.Location;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import app.storage.CacheFileProvider;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

public final class CachedSettingsLoader implements RemoteCall, CompletionHandler {

    /**
     * Holds a Location, a TaskCompletionSource or a File; it is typed Object so the one field
     * serves every role.
     */
    public final Object payload;

    @Override
    public final void accept(Object remoteClient, Object source) throws RemoteException {
        Location location = (Location) this.payload;
        zzaz locationClient = (zzaz) remoteClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        locationClient.zzJ(location);
        taskCompletionSource.setResult(null);
    }

    public CachedSettingsLoader(Object payload) {
        this.payload = payload;
    }

    public CachedSettingsLoader(CacheFileProvider cachedSettingsIo) {
        this.payload = cachedSettingsIo.getFile("com.crashlytics.settings.json");
    }

    @Override
    public final void complete() {
        ((TaskCompletionSource) this.payload).trySetResult(null);
    }

    /**
     * Returns the parsed JSON, or null when the file is missing or when reading or parsing throws;
     * failures are logged, not rethrown.
     */
    public final JSONObject loadCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fis = null;
        JSONObject toReturn = null;
        try {
            File settingsFile = (File) this.payload;
            if (settingsFile.exists()) {
                fis = new FileInputStream(settingsFile);
                String jsonStr = CommonUtils.streamToString(fis);
                toReturn = new JSONObject(jsonStr);
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path, so the stream is closed even when parsing fails.
            CommonUtils.closeOrLog(fis, "Error while closing settings cache file.");
        }
        return toReturn;
    }
}
