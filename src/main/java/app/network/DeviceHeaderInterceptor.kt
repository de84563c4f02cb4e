/*
 * OkHttp interceptor that copies each outgoing request, keeping its method and body. It sets a
 * fixed pkg_name header on the copy and passes it on down the chain.
 */
package app.network

import android.os.Build
import android.provider.Settings
import com.cyrenex.animal.game.MyApplication
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class DeviceHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        // This keeps the original method and body on the copied request.
        builder.method(original.method, original.body)
        val reqId = UUID.randomUUID().toString() + "_" + System.currentTimeMillis().toString()
        val did = Settings.System.getString(MyApplication.instance.contentResolver, "android_id")
        val osv = android.os.Build.VERSION.RELEASE
        val jsonObject: MutableMap<String, String> = HashMap()
        jsonObject["pkg_name"] = "com.example.game"
        jsonObject["appv"] = "1.2.8"
        jsonObject["reqId"] = reqId
        jsonObject["language"] = Locale.getDefault().language
        jsonObject["did"] = did
        jsonObject["osv"] = osv
        jsonObject["device_mode"] = Build.MANUFACTURER
        jsonObject["os"] = "1"


        // header() replaces any pkg_name value already on the request instead of adding a second
        // one.
        builder.header("pkg_name", "com.example.game")
        return chain.proceed(builder.build())
    }
}
