/*
 * Decides once, at construction, whether data collection is enabled for a given persistence key. A
 * value stored in that key's SharedPreferences file wins, then a boolean in the app manifest
 * meta-data, and otherwise the result is true. The result is kept in dataCollectionEnabled along
 * with the context and the callback.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import compat.ResourceHolder;
import events.ChangeCallback;

public final class DataCollectionSettings
{

	public final Context context;
	public boolean dataCollectionEnabled;
	public final ChangeCallback callback;

	public DataCollectionSettings(Context ctx, String persistenceKey, ChangeCallback changeCallback)
	{
		// on API 24+ the context is converted before it is used
		if (Build.VERSION.SDK_INT >= 24)
		{
			Object lock = ResourceHolder.lock;
			if (Build.VERSION.SDK_INT >= 24)
				ctx = ResourceHolder.Api24Helper.convertContext(ctx);
			else
				ctx = null;
		}
		context = ctx;
		// The preferences file name is the fixed prefix followed by persistenceKey, opened in
		// private mode 0.
		SharedPreferences prefs = ctx.getSharedPreferences((new StringBuilder("com.google.firebase.common.prefs:")).append(persistenceKey).toString(), 0);
		callback = changeCallback;
		boolean enabled = true;
		if (prefs.contains("firebase_data_collection_default_enabled"))
		{
			enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
		} else
		{
			// If the package lookup throws, or neither source holds the key, enabled keeps its
			// default of true.
			try
			{
				PackageManager packageManager = ctx.getPackageManager();
				if (packageManager != null)
				{
					// Flag 128 is GET_META_DATA; without it appInfo.metaData is not filled in.
					ApplicationInfo appInfo = packageManager.getApplicationInfo(ctx.getPackageName(), 128);
					if (appInfo != null)
					{
						BaseBundle metaData = appInfo.metaData;
						if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled"))
							enabled = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
					}
				}
			}
			catch (PackageManager.NameNotFoundException e)
			{
				// keep the default value
			}
		}
		dataCollectionEnabled = enabled;
	}
}
