package com.dordavel.channel.plugin.android.action

import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.store.UserStore

/**
 * Changes to the booted user, sent to the server; the stored user follows its answer.
 * Without a booted user nothing is sent.
 */
object UserAction {
    /** field: "unsubscribeEmail", "unsubscribeTexting" or "language". */
    @JvmStatic
    fun updateField(field: String, value: Any?) = update(mapOf(field to value))

    @JvmStatic
    fun updateProfile(profile: Map<String, Any?>) = update(mapOf("profile" to profile))

    @JvmStatic
    fun closePopUp() {
        val user = UserStore.get().userState.get() ?: return
        // Only reports the close; the popup store is left as it is.
        Api.send(Api.getApi().sendEvent(user.id, "popup_closed", emptyMap()))
    }

    private fun update(body: Map<String, Any?>) {
        val user = UserStore.get().userState.get() ?: return
        // The stored user is set from the server's answer, not from the body that was sent.
        Api.send(Api.getApi().updateUser(user.id, body)) { UserStore.get().userState.set(it) }
    }
}
