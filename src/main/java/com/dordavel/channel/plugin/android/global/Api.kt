package com.dordavel.channel.plugin.android.global

import android.util.Log
import com.dordavel.channel.server.ChatServer
import rx.Observable

object Api {
    /** The chat server is reached in-process; see ChatServer's notes. */
    @JvmStatic
    fun getApi(): ChannelApi = ChatServer

    /** Sends a request whose failure is only logged. */
    @JvmStatic
    fun <T> send(request: Observable<T>, onSuccess: (T) -> Unit = {}) {
        // Subscribes at once and drops the Subscription, so the request cannot be cancelled.
        // Errors are logged, never rethrown.
        request.subscribe({ onSuccess(it) }, { Log.e("Api", "request failed", it) })
    }
}
