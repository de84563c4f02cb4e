/*
 * Wraps a response: a nullable code, a message and a payload of type T.
 */
package com.cyrenex.animal.game.http.lpremote.callback

data class LPBaseResult<T>(
    val code: Int?,
    val msg: String?,
    val data: T?
)
