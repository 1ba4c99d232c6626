/*
 * Single shared holder of the current user, null until one is stored.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.User

class UserStore private constructor() {
    val userState = State<User?>(null)

    companion object {
        private val instance = UserStore()

        @JvmStatic
        fun get() = instance
    }
}
