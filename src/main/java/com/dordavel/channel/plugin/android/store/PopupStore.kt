/*
 * Single shared holder of the message a popup shows; null means there is none.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.Message

class PopupStore private constructor() {
    val popupMessage = State<Message?>(null)

    companion object {
        private val instance = PopupStore()

        @JvmStatic
        fun get() = instance
    }
}
