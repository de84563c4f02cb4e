/*
 * Kind 0 restores a cached access token and profile from shared preferences, then fetches a
 * profile when a token is active without one. It then notifies an optional callback and runs
 * event-logging, auto-app-link and flush steps, each gated by CrashGuard or the logging switch,
 * and returns null. Any other kind locks a ConfigComponent, builds three cache clients, settings
 * metadata and a parameter handler, and returns the result of createConfig.
 */
package app.tasks

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.applovin.exoplayer2.listeners.v_2
import com.applovin.impl.adview.o0_2
import com.facebook.appevents.FlushReason
import com.facebook.internal.q0_2
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Callable
import app.config.ConfigComponent
import app.config.storage.ConfigMetadata
import app.config.storage.ParameterHandler
import app.config.storage.PersonalizationLogger
import app.crash.CrashGuard

/**
 * Either runs the deferred SDK start-up work (kind 0) or builds a remote config instance.
 */
class SdkInitTask(
    val target: Any?,
    val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (kind) {
            0 -> {
                // A null target is allowed for kind 0; the callback step is then skipped.
                val l10n = target as SdkCore.InitCallback?
                val instance = TokenManager.Companion.getInstance()
                val tokenCache = instance.cache
                var accessToken: AuthToken? = null
                // The token is read only when the key exists, and malformed JSON yields no token,
                // so nothing is set.
                if (tokenCache.sharedPreferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    val cachedToken = tokenCache.sharedPreferences
                        .getString("com.facebook.AccessTokenManager.CachedAccessToken", null)
                    if (cachedToken != null) {
                        accessToken = try {
                            AuthToken.Companion.fromJson(JSONObject(cachedToken))
                        } catch (e: JSONException) {
                            null
                        }
                    }
                }
                if (accessToken != null) {
                    instance.setCurrentToken(accessToken, false)
                }
                // The profile key is read without a contains check: a missing key gives null and
                // bad JSON is treated as absent.
                val profileStore = ProfileStore.Companion.getInstance()
                val cachedProfile = profileStore.cache.sharedPreferences
                    .getString("com.facebook.ProfileManager.CachedProfile", null)
                var profile: UserProfile? = null
                if (cachedProfile != null) {
                    profile = try {
                        UserProfile(JSONObject(cachedProfile))
                    } catch (e: JSONException) {
                        null
                    }
                }
                if (profile != null) {
                    profileStore.setCurrentProfile(profile, false)
                }
                // A fetch starts only when the token is active and no current profile is set, for
                // example when a token was restored but the profile key was missing.
                if (AuthToken.Companion.isCurrentTokenActive()) {
                    val profiles = UserProfile.Companion
                    if (profiles.getCurrentProfile() == null) {
                        profiles.fetchCurrentProfile()
                    }
                }
                // The callback fires after token and profile restoration and before the logging,
                // app-link and flush steps.
                if (l10n != null) {
                    l10n.onInitialized()
                }
                val appContext = SdkCore.getContext()
                val sdkApplicationId = SdkCore.applicationId
                if (SdkCore.isLoggingEnabled()) {
                    val loggerImpl = com.facebook.appevents.j_2(appContext, sdkApplicationId)
                    // checkNotNull throws IllegalStateException when b() returns null.
                    val executor = checkNotNull(com.facebook.appevents.j_2.b())
                    executor.execute(o0_2(appContext, loggerImpl))
                }

                // The whole auto-app-link block is skipped while CrashGuard tracks
                // AppLinkSettings.
                if (!CrashGuard.isTracked(AppLinkSettings::class.java)) {
                    try {
                        val context: Context = SdkCore.getContext()
                        val applicationInfo: ApplicationInfo = context.packageManager
                            .getApplicationInfo(context.packageName, 128)
                        val metaData: Bundle? = applicationInfo.metaData
                        // The event is considered only when the manifest sets this flag to true;
                        // an absent flag reads as false.
                        if (metaData != null && metaData.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                            val e = com.facebook.appevents.j_2(context, null)
                            val bundle = Bundle()
                            // When q0_2.A() returns false, the warning goes into the event bundle
                            // and to logcat.
                            if (!q0_2.A()) {
                                bundle.putString(
                                    "SchemeWarning",
                                    "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                                )
                                Log.w("a4.i0", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest")
                            }
                            if (SdkCore.isLoggingEnabled()) {
                                // The bundle sent with "fb_auto_applink" is empty unless the
                                // warning was added.
                                e.d("fb_auto_applink", bundle)
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // Without package info there is nothing to log
                    } catch (th: Throwable) {
                        CrashGuard.reportCrash(th, AppLinkSettings::class.java)
                    }
                }

                // The flush is gated by a CrashGuard check on this new logger instance, and its
                // errors are reported against that instance.
                val logger2 = com.facebook.appevents.j_2(SdkCore.getContext().applicationContext, null)
                if (!CrashGuard.isTracked(logger2)) {
                    try {
                        com.facebook.appevents.h_2.c(FlushReason.EXPLICIT)
                    } catch (th: Throwable) {
                        CrashGuard.reportCrash(th, logger2)
                    }
                }
                // Kind 0 returns null. Errors inside the guarded blocks are reported, while other
                // errors outside them reach the caller.
                null
            }
            else -> {
                val component = target as ConfigComponent
                // Locking the component keeps concurrent builds on the same component from
                // interleaving their cache and handler setup.
                synchronized(component) {
                    val fetchedCache = component.getCacheClient("fetch")
                    val activatedCache = component.getCacheClient("activate")
                    val defaultsCache = component.getCacheClient("defaults")
                    // For an appId of X the file is "frc_X_firebase_settings"; mode 0 is
                    // Context.MODE_PRIVATE.
                    val sharedPreferences = component.context.getSharedPreferences(String.format("%s_%s_%s_%s", "frc", component.appId, "firebase", "settings"), 0)
                    val metadata = ConfigMetadata(sharedPreferences)
                    val parameterHandler = ParameterHandler(component.executor)
                    // Only the primary app gets a personalization logger; for any other app no
                    // listener is registered.
                    val personalization =
                        if (ConfigComponent.isPrimaryApp(component.app)) PersonalizationLogger(component.analyticsProvider) else null
                    if (personalization != null) {
                        val listener = v_2(personalization)
                        // The listener list is locked while the listener is added.
                        synchronized(parameterHandler.listeners) {
                            parameterHandler.listeners.add(listener)
                        }
                    }
                    // The fetched cache and metadata are shared by the fetch handler and the
                    // config, and createConfig's result becomes the return value of call.
                    component.createConfig(
                        component.app,
                        component.installations,
                        component.abTesting,
                        component.executor,
                        fetchedCache,
                        activatedCache,
                        defaultsCache,
                        component.createFetchHandler(fetchedCache, metadata),
                        parameterHandler,
                        metadata
                    )
                }
            }
        }
    }
}
