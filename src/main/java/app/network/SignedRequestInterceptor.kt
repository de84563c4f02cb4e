/*
 * OkHttp interceptor that gathers device, attribution and user values from PrefsStore and system
 * settings into a map. It serializes the map to JSON, encrypts it with AES in CBC mode and sends
 * the Base64 result in the lp_99 header, along with a fixed pkg_name header. The advertising ID is
 * cached in prefs under lp_key_gaid.
 */
package app.network

import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import prefs.PrefsStore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cyrenex.animal.game.MyApplication
import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class SignedRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.method(originalRequest.method, originalRequest.body)
        val reqId = UUID.randomUUID().toString() + "_" + System.currentTimeMillis()
        val did =
            Settings.System.getString(MyApplication.instance?.contentResolver, "android_id");
        val osv = android.os.Build.VERSION.RELEASE

        val holder = PrefsStore.Holder.instance
        val token = holder.getString("lp_user_token", null)
        var tokenHeader = ""
        var gaid = holder.getString("lp_key_gaid", "")
        // The advertising ID is looked up only when the cached value is empty. A failed lookup
        // stores an empty string, so it is tried again on the next request.
        if (TextUtils.isEmpty(gaid)) {
            var adInfo: AdvertisingIdClient.Info? = null
            try {
                // getAdvertisingIdInfo blocks and throws when called on the main thread. The catch
                // below then leaves adInfo null.
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(MyApplication.instance!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            gaid = if (adInfo != null) adInfo.id.toString() else ""
            PrefsStore.Holder.instance.putString("lp_key_gaid", gaid, false)
        }

        val fbInstallReferrer = holder.getString("lp_fb_install_referrer", "")
        val jsonObject = HashMap<String, String?>()
        jsonObject["site_id"] = holder.getString("lp_site_id", "")
        // Only fb_install_referrer is left out when it is empty. Every other key is always sent,
        // even as an empty string.
        if (!TextUtils.isEmpty(fbInstallReferrer)) {
            jsonObject["fb_install_referrer"] = fbInstallReferrer
        }
        jsonObject["token"] = token
        jsonObject["campaign"] = holder.getString("lp_campaign", "")
        jsonObject["adgroup"] = holder.getString("lp_adjust_adjust_adgroup", "")
        jsonObject["creative"] = holder.getString("lp_adjust_creative", "")
        jsonObject["pkg_name"] = "com.example.game"
        jsonObject["appv"] = "1.2.8"
        jsonObject["userCode"] = holder.getString("lp_user_code", "")
        jsonObject["reqId"] = reqId
        jsonObject["language"] = Locale.getDefault().language
        jsonObject["did"] = did
        jsonObject["osv"] = osv
        jsonObject["gaid"] = gaid
        jsonObject["device_mode"] = Build.MANUFACTURER
        jsonObject["os"] = "1"
        jsonObject["ua"] = holder.getString("lp_ua", "")
        jsonObject["tracker_token"] = holder.getString("lp_adjust_tracker_token", "")
        jsonObject["tracker_name"] = holder.getString("lp_adjust_tracker_name", "")
        jsonObject["sim"] = holder.getString("lp_sim_status", "0")
        // The map is a HashMap, so key order in the JSON string is not fixed.
        val requestKey = JSONObject(jsonObject as Map<*, *>?).toString()
        try {
            val keySpec = SecretKeySpec("AES_KEY_16_BYTES".toByteArray(Charset.forName("UTF-8")), "AES")
            // PKCS5 padding rounds the plaintext up to a whole number of 16-byte blocks. For
            // example, 300 bytes of JSON become 304 bytes of ciphertext, which encode to 408
            // Base64 characters.
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE,
                keySpec,
                IvParameterSpec("AES_IV_16_BYTES_".toByteArray(Charsets.UTF_8))
            )
            tokenHeader = Base64.encodeToString(
                cipher.doFinal(requestKey.toByteArray(Charsets.UTF_8)),
                Base64.NO_WRAP
            )
        } catch (e: Exception) {
            // If encryption fails, tokenHeader stays empty, and the request still goes out with an
            // empty lp_99 value.
            e.printStackTrace()
        }
        requestBuilder.header("lp_99", tokenHeader)
        requestBuilder.header("pkg_name", "com.example.game")
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }

}
