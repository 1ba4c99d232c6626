/*
 * Turns marketing clicks and views into named server events that carry the marketing's type and
 * id.
 */
package com.dordavel.channel.plugin.android.action

import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.store.UserStore

/**
 * Reports what the user did with a marketing message; a message without marketing reports nothing.
 */
object MarketingAction {
    @JvmStatic
    fun sendClickEvent(marketing: Marketing?, url: String?) =
        send("marketing_click", marketing, mapOf("url" to url))

    @JvmStatic
    fun sendViewEvent(marketing: Marketing?) = send("marketing_view", marketing, emptyMap())

    private fun send(name: String, marketing: Marketing?, extra: Map<String, Any?>) {
        // Nothing is sent without a booted user; this is checked before the marketing.
        val user = UserStore.get().userState.get() ?: return
        marketing ?: return
        // Extra entries are added last, so a click sends type, id and url (url may be null), and
        // any extra key of the same name would replace type or id.
        val properties = mapOf("type" to marketing.type, "id" to marketing.id) + extra
        Api.send(Api.getApi().sendEvent(user.id, name, properties))
    }
}
