package network

import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.http.lpremote.callback.LPBaseResult
import com.cyrenex.animal.game.lianlian.data.LLShopData
import com.puzzle.lucky.match.R
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/** The link game's shop list from the game server (server_url). */
object ApiProvider {
    interface Api {
        @GET
        fun getShopList(@Url path: String): Call<LPBaseResult<List<LLShopData>>>
    }

    val api: Api by lazy {
        Retrofit.Builder().baseUrl(MyApplication.instance.getString(R.string.server_url))
            .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
    }
}
