/*
 * OkHttp interceptor that rewrites successful responses from the API host. It reads the whole body
 * as text, runs it through TextCleaner and trims it, then returns a copy of the response with the
 * cleaned body. Any failure leaves the original response as it was.
 */
package app.network

import textutil.TextCleaner
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.nio.charset.Charset

class ResponseTrimInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            val body = response.body
            if (body != null) {
                try {
                    val source = body.source()
                    source.request(Long.MAX_VALUE) // Buffer the entire body.
                    val buffer = source.buffer
                    // The charset defaults to UTF-8, and a charset named in the response's content
                    // type overrides it.
                    var charset = Charset.forName("UTF-8")
                    val contentType = body.contentType()
                    if (contentType != null) {
                        charset = contentType.charset(charset)
                    }
                    // Reading from a clone leaves the source buffer unread, so the original body
                    // is still whole if a later step throws.
                    val bodyText = buffer.clone().readString(charset)
                    val apiUrl = chain.request().url.toString()
                    val split = apiUrl.split(Regex("https://api.backend.example/"))
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Throws for URLs outside the API host, so such responses are returned unchanged.
                    val originApi = split[1]

                    val cleanBodyText = TextCleaner.clean(bodyText).trim()

                    // The new body keeps the original content type.
                    val newBody = ResponseBody.create(contentType, cleanBodyText)
                    return response.newBuilder()
                        .body(newBody)
                        .build()
                } catch (e: Exception) {
                    // Any exception here, including the index error for other hosts, is printed,
                    // and control falls through to returning the unmodified response.
                    e.printStackTrace()
                }
            }
        }
        return response
    }
}
