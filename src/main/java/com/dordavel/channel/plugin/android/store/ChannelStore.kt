/*
 * Single shared holder of the current channel, which is null until one is stored.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.Channel

class ChannelStore private constructor() {
    val channelState = State<Channel?>(null)

    companion object {
        private val instance = ChannelStore()

        @JvmStatic
        fun get() = instance
    }
}
