package network

import app.network.ResponseTrimInterceptor
import app.network.SignedRequestInterceptor
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.http.bean.LPAdTypeData
import com.cyrenex.animal.game.http.lpremote.callback.LPBaseResult
import com.cyrenex.animal.game.lianlian.data.LLGameConfig
import com.puzzle.lucky.match.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import request.ObjectRequestCallback.DataType
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The game server's API. Its address is the server_url setting (res/values/settings.xml).
 */
object ApiClient {
    interface ApiService {
        @GET
        @DataType(LLGameConfig::class)
        fun getGameConfig(@Url path: String): Call<LPBaseResult<Any>>

        @GET
        @DataType(LPAdTypeData::class)
        fun getAdConfig(@Url path: String): Call<LPBaseResult<Any>>
    }

    interface ConfigApi {
        /** The public address of this client as the server sees it, as plain text; "" asks the base address. */
        @GET
        fun fetchConfig(@Url url: String): Call<String>
    }

    /** One HTTP client, with its connection pool and interceptors, for every service of the server. */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(SignedRequestInterceptor()).addInterceptor(ResponseTrimInterceptor()).build()
    }

    internal fun retrofit(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(DataTypeConverterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /** Reads an LPBaseResult whose data is of the class the method's @DataType names. */
    private object DataTypeConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            val dataType = annotations.filterIsInstance<DataType>().firstOrNull() ?: return null
            val resultType = TypeToken.getParameterized(LPBaseResult::class.java, dataType.value.java).type
            return Converter<ResponseBody, Any> { body -> body.use { Gson().fromJson(it.charStream(), resultType) } }
        }
    }

    internal fun serverUrl() = MyApplication.instance.getString(R.string.server_url)

    @JvmStatic
    val apiService: ApiService by lazy { retrofit(serverUrl()).create(ApiService::class.java) }

    @JvmStatic
    val configApi: ConfigApi by lazy { retrofit(serverUrl() + "ip/").create(ConfigApi::class.java) }
}
