/*
 * Checks the HTTP layer first, then the body: a failed status or missing body reports the HTTP
 * code and message, while a non-200 body code or null data reports the body's own code and msg.
 */
package net

import com.cyrenex.animal.game.http.lpremote.callback.LPBaseResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A game-server answer {code, msg, data}: data on code 200, onError otherwise. */
abstract class ApiCallback<T> : Callback<LPBaseResult<T>> {
    abstract fun onError(code: Int?, msg: String?)

    open fun onSuccess(data: T) {}

    override fun onResponse(call: Call<LPBaseResult<T>>, response: Response<LPBaseResult<T>>) {
        val body = response.body()
        val data = body?.data
        if (!response.isSuccessful || body == null) onError(response.code(), response.message())
        else if (body.code != 200 || data == null) onError(body.code, body.msg)
        else onSuccess(data)
    }

    /**
     * A call that fails without any answer reports code -1 with the throwable's message.
     */
    override fun onFailure(call: Call<LPBaseResult<T>>, t: Throwable) = onError(-1, t.message)
}
