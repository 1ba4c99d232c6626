package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.model.response.BootResponse
import com.dordavel.channel.plugin.android.model.rest.Chat
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.User
import io.channel.plugin.android.model.response.ProfileSchemaResponse
import rx.Observable

/**
 * The chat server's API. A refused request ends in onError.
 */
interface ChannelApi {
    /** The channel of the plugin key and the member's user, made or updated from the profile. */
    fun boot(pluginKey: String, memberId: String?, profile: Map<String, Any?>?, language: String?): Observable<BootResponse>

    /**
     * Body keys: "language", "unsubscribeEmail", "unsubscribeTexting", "profile" (values to set)
     * and "profileOnce" (values to set only where the profile has none).
     */
    fun updateUser(userId: String, body: Map<String, Any?>): Observable<User>

    /**
     * Events the app names itself; sendEvent carries the SDK's own.
     */
    fun track(userId: String, eventName: String, properties: Map<String, Any?>): Observable<Unit>

    /** Events the SDK reports by itself (marketing views and clicks, popup closing). */
    fun sendEvent(userId: String, name: String, properties: Map<String, Any?>): Observable<Unit>

    /**
     * The token is tied to userId, so it needs a booted user.
     */
    fun registerPushToken(userId: String, token: String): Observable<Unit>

    /**
     * Chats belong to the user id, not to the channel.
     */
    fun getChats(userId: String): Observable<List<Chat>>

    /**
     * message is nullable.
     */
    fun createChat(userId: String, message: String?): Observable<Chat>

    /** Messages the server pushes to the user as popups, while subscribed. */
    fun popups(userId: String): Observable<Message>

    /**
     * Takes no user, so it can be called before boot.
     */
    fun getAvailableLanguages(): Observable<List<Language>>

    /**
     * Keyed by channel rather than user.
     */
    fun getFollowUpSchemas(channelId: String): Observable<ProfileSchemaResponse>
}
