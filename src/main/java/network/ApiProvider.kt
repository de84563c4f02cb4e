package network

import com.cyrenex.animal.game.http.lpremote.callback.LPBaseResult
import com.cyrenex.animal.game.lianlian.data.LLShopData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** The link game's shop list from the game server, through ApiClient's client. */
object ApiProvider {
    interface Api {
        @GET
        fun getShopList(@Url path: String): Call<LPBaseResult<List<LLShopData>>>
    }

    val api: Api by lazy { ApiClient.retrofit(ApiClient.serverUrl()).create(Api::class.java) }
}
