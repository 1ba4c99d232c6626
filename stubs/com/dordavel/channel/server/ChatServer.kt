/*
 * Stand-in for the chat SDK's chat server, which the SDK reaches over the network and which
 * can't be had here. It answers ChannelApi in-process from its own state, with no network and no
 * canned replies: Api.getApi() hands it out.
 *
 * State: channels by plugin key (with their follow-up profile schemas), users by member id (profile,
 * language, unsubscribe flags, push token, chats, received tracks and events), and the languages
 * it offers (English, Korean and Japanese until changed).
 *
 * Playing the server's part (tests and the start example):
 *   ChatServer.registerChannel("sample-plugin-key")     // must come first: a boot with a key the
 *                                                       // server doesn't know answers ACCESS_DENIED
 *   ChatServer.registerChannel(key, Channel(...), listOf(ProfileSchema("email", "Email")))
 *   ChatServer.putUser(User(id = "u1", memberId = "42", unsubscribeEmail = true))  // before boot
 *   ChatServer.pushPopup("42", "chat-1", "Hello")   // popup to the booted member 42
 *   ChatServer.user("42"), tracks("42"), events("42"), chats("42"), pushToken("42")
 *   ChatServer.languages                            // mutable list of offered languages
 *   ChatServer.reset()                              // forget everything (requests then fail)
 */
package com.dordavel.channel.server

import com.dordavel.channel.plugin.android.global.ChannelApi
import com.dordavel.channel.plugin.android.model.response.BootResponse
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Channel
import com.dordavel.channel.plugin.android.model.rest.Chat
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.User
import io.channel.plugin.android.model.api.ProfileSchema
import io.channel.plugin.android.model.response.ProfileSchemaResponse
import rx.Observable
import rx.subjects.PublishSubject

object ChatServer : ChannelApi {
    private class Member(var user: User) {
        val tracks = mutableListOf<Pair<String, Map<String, Any?>>>()
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        val chats = mutableListOf<Chat>()
        var pushToken: String? = null
        val popups = PublishSubject.create<Message>()
    }

    private val channels = HashMap<String, Channel>()
    private val schemas = HashMap<String, List<ProfileSchema>>()
    private val members = LinkedHashMap<String, Member>()
    private var lastId = 0

    val languages = mutableListOf<Language>()

    init {
        reset()
    }

    fun reset() {
        channels.clear()
        schemas.clear()
        members.clear()
        languages.clear()
        languages += listOf(Language("en", "English"), Language("ko", "한국어"), Language("ja", "日本語"))
    }

    fun registerChannel(
        pluginKey: String,
        channel: Channel = Channel(id = "channel-${++lastId}", name = pluginKey),
        followUpSchemas: List<ProfileSchema> = emptyList()
    ): Channel {
        channels[pluginKey] = channel
        schemas[channel.id] = followUpSchemas
        return channel
    }

    fun putUser(user: User) {
        members.getOrPut(user.memberId!!) { Member(user) }.user = user
    }

    fun user(memberId: String): User? = members[memberId]?.user

    fun tracks(memberId: String): List<Pair<String, Map<String, Any?>>> = members[memberId]?.tracks.orEmpty()

    fun events(memberId: String): List<Pair<String, Map<String, Any?>>> = members[memberId]?.events.orEmpty()

    fun chats(memberId: String): List<Chat> = members[memberId]?.chats.orEmpty()

    fun pushToken(memberId: String): String? = members[memberId]?.pushToken

    /** A message in the member's chat chatId (made if new), pushed to their popup stream. */
    fun pushPopup(memberId: String, chatId: String, text: String): Message {
        val member = members[memberId] ?: throw IllegalArgumentException("unknown member $memberId")
        val message = Message(id = "message-${++lastId}", chatId = chatId, plainText = text, blocks = listOf(Block(value = text)))
        member.chats.removeAll { it.id == chatId }
        member.chats += Chat(chatId, text)
        member.popups.onNext(message)
        return message
    }

    private fun member(userId: String) =
        members.values.firstOrNull { it.user.id == userId } ?: throw IllegalArgumentException("unknown user $userId")

    private fun User.withProfile(profile: Map<String, Any?>) =
        copy(profile = profile, name = profile["name"] as? String ?: name)

    override fun boot(pluginKey: String, memberId: String?, profile: Map<String, Any?>?, language: String?) =
        Observable.fromCallable {
            val channel = channels[pluginKey] ?: throw IllegalArgumentException("unknown plugin key $pluginKey")
            val member = members.getOrPut(memberId ?: "anonymous-${++lastId}") {
                Member(User(id = "user-${++lastId}", memberId = memberId))
            }
            member.user = member.user.withProfile(member.user.profile.orEmpty() + profile.orEmpty())
                .copy(language = language ?: member.user.language)
            BootResponse(channel, member.user)
        }

    @Suppress("UNCHECKED_CAST")
    override fun updateUser(userId: String, body: Map<String, Any?>) = Observable.fromCallable {
        val member = member(userId)
        for ((key, value) in body) {
            val user = member.user
            val profile = user.profile.orEmpty()
            member.user = when (key) {
                "language" -> user.copy(language = value as String?)
                "unsubscribeEmail" -> user.copy(unsubscribeEmail = value as Boolean)
                "unsubscribeTexting" -> user.copy(unsubscribeTexting = value as Boolean)
                "profile" -> user.withProfile(profile + value as Map<String, Any?>)
                "profileOnce" -> user.withProfile(profile + (value as Map<String, Any?>).filterKeys { profile[it] == null })
                else -> throw IllegalArgumentException("unknown field $key")
            }
        }
        member.user
    }

    override fun track(userId: String, eventName: String, properties: Map<String, Any?>) =
        Observable.fromCallable { member(userId).tracks += eventName to properties }

    override fun sendEvent(userId: String, name: String, properties: Map<String, Any?>) =
        Observable.fromCallable { member(userId).events += name to properties }

    override fun registerPushToken(userId: String, token: String) =
        Observable.fromCallable { member(userId).pushToken = token }

    override fun getChats(userId: String): Observable<List<Chat>> = Observable.fromCallable { member(userId).chats.toList() }

    override fun createChat(userId: String, message: String?) = Observable.fromCallable {
        Chat("chat-${++lastId}", message).also { member(userId).chats += it }
    }

    override fun popups(userId: String): Observable<Message> = Observable.defer { member(userId).popups }

    override fun getAvailableLanguages(): Observable<List<Language>> = Observable.fromCallable { languages.toList() }

    override fun getFollowUpSchemas(channelId: String) = Observable.fromCallable {
        ProfileSchemaResponse(schemas[channelId] ?: throw IllegalArgumentException("unknown channel $channelId"))
    }
}
