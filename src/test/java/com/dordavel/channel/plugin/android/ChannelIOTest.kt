/*
 * Drives ChannelIO end to end under Robolectric against ChatServer, on which each test registers a
 * channel before booting. setUp shuts ChannelIO down, drops its listener and resets the server,
 * because the stores and the listener are shared singletons that would otherwise carry state from
 * one test to the next. Tests boot through the helper, then act through ChannelIO, the action
 * objects or the server's pushPopup. They read results back from the server's records, the stores,
 * a Recorder listener or the activities Robolectric saw started.
 */
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.model.rest.Channel
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.plugin.android.open.model.PopupData
import com.dordavel.channel.plugin.android.open.model.Profile
import com.dordavel.channel.plugin.android.open.model.UserData
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.selector.UserSelector
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.server.ChatServer
import io.channel.plugin.android.feature.lounge.view.LoungeIntegrationView
import io.channel.plugin.android.feature.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelIOTest {
    private val key = "plugin-key"
    private val member = "7"

    /**
     * Keeps every popup and every created chat id in arrival order. The other callbacks do
     * nothing, push clicks answer true and URL clicks answer false.
     */
    private class Recorder : ChannelPluginListener {
        val popups = mutableListOf<PopupData?>()
        val chats = mutableListOf<String?>()
        override fun onShowMessenger() {}
        override fun onHideMessenger() {}
        override fun onPopupDataReceived(popupData: PopupData?) { popups += popupData }
        override fun onPushNotificationClicked(url: String?) = true
        override fun onChatCreated(chatId: String?) { chats += chatId }
        override fun onBadgeChanged(count: Int) {}
        override fun onUrlClicked(url: String?) = false
        override fun onFollowUpChanged(map: MutableMap<String, String>?) {}
    }

    @Before
    fun setUp() {
        ChannelIO.shutdown()
        ChannelIO.clearListener()
        ChatServer.reset()
    }

    // As ChannelWrapper.boot builds its config.
    private fun config(pluginKey: String = key, memberId: String = member) = BootConfig.create(pluginKey)
        .setTrackDefaultEvent(true)
        .setHidePopup(true)
        .setProfile(Profile.create().setName("Ann").setProperty("hasProvider", true))
        .setMemberId(memberId)
        .setLanguage(Language.JAPANESE)

    /**
     * The boot callback is expected to run before ChannelIO.boot returns. If it does not, answer
     * stays null and the !! throws, which fails the test.
     */
    private fun boot(config: BootConfig? = config()): Pair<BootStatus, User?> {
        var answer: Pair<BootStatus, User?>? = null
        ChannelIO.boot(config) { status, user -> answer = status to user }
        return answer!!
    }

    @Test
    fun bootFillsTheStoresAndAnswersSuccessWithTheUser() {
        val channel = ChatServer.registerChannel(key)
        val (status, user) = boot()

        // The stores must hold the very channel registered and the user given to the callback.
        // Language.JAPANESE comes back as ja, and the profile keeps its boolean property.
        assertEquals(BootStatus.SUCCESS, status)
        assertEquals(channel, ChannelStore.get().channelState.get())
        assertEquals(user, UserStore.get().userState.get())
        assertEquals(listOf(member, "Ann", "ja", true), listOf(user!!.memberId, user.name, user.language, user.profile!!["hasProvider"]))
    }

    @Test
    fun bootBranches() {
        val context = ChannelIO.appContext
        // Without an app context, boot answers NOT_INITIALIZED. The context is put back so the
        // rest of the test boots normally.
        ChannelIO.appContext = null
        assertEquals(BootStatus.NOT_INITIALIZED to null, boot())
        ChannelIO.appContext = context

        // The server doesn't know the key yet; a missing config is refused the same way.
        assertEquals(BootStatus.ACCESS_DENIED to null, boot())
        assertEquals(BootStatus.ACCESS_DENIED to null, boot(null))
        // Neither refused boot leaves a channel in the store.
        assertNull(ChannelStore.get().channelState.get())

        // A kept config booted again for another member switches the user and their popups.
        ChatServer.registerChannel(key)
        val config = config()
        boot(config)
        // The recorder is set only after the first boot, so it sees just the popups pushed after
        // the member switch.
        val recorder = Recorder().also { ChannelIO.setListener(it) }
        assertEquals("8", boot(config.setMemberId("8")).second!!.memberId)
        ChatServer.pushPopup(member, "c1", "old")
        ChatServer.pushPopup("8", "c2", "new")
        // The popup for member 7 is not delivered, because only the current member 8 gets popups.
        assertEquals(listOf(PopupData("c2", "new")), recorder.popups)
    }

    @Test
    fun trackAndUpdateUserReachTheServer() {
        ChatServer.registerChannel(key)
        boot()
        // The track is stored under the booted member, 7, which is where the assertion below looks
        // for it.
        ChannelIO.track("return_days", mapOf("return_days_count" to 3))
        var updated: User? = null
        ChannelIO.updateUser(UserData.Builder().setProfileOnceMap(mapOf("goal" to 1)).build()) { _, user -> updated = user }
        // profileOnce keeps the first value.
        ChannelIO.updateUser(UserData.Builder().setProfileOnceMap(mapOf("goal" to 2)).build(), null)

        assertEquals(listOf("return_days" to mapOf("return_days_count" to 3)), ChatServer.tracks(member))
        assertEquals(1, ChatServer.user(member)!!.profile!!["goal"])
        // The second update passes no callback, so updated still holds the first update's user.
        // Server and store must both keep goal 1 after the second call.
        assertEquals(1, updated!!.profile!!["goal"])
        assertEquals(ChatServer.user(member), UserStore.get().userState.get())
    }

    @Test
    fun actionsReachTheServerAndBindingsFollowTheUser() {
        ChatServer.registerChannel(key)
        boot()
        val owner = Any()
        val seen = mutableListOf<String>()
        // Each bind fires once right away with the current value, which is why first is the
        // opening entry of seen.
        UserSelector.bindUser { seen += "first" }.bind(owner, BindAction.BIND_USER)
        // The same owner and action again replaces the first binding.
        UserSelector.bindUser { seen += "user:" + it.language }.bind(owner, BindAction.BIND_USER)
        UserSelector.bindUnsubscribeEmail { seen += "email:$it" }.bind(owner)
        UserAction.updateField("unsubscribeEmail", true)
        UserAction.updateField("language", "en")
        Binder.unbindAll(owner)
        UserAction.updateProfile(mapOf("email" to "a@b.c"))
        MarketingAction.sendClickEvent(Marketing("campaign", "m1"), "https://example.com")
        MarketingAction.sendViewEvent(null)
        UserAction.closePopUp()

        // Trace: the binds fire at once, giving first, user:ja and email:false. unsubscribeEmail
        // true then fires both bindings, giving user:ja and email:true. language en fires only the
        // user binding, since the email value did not change. After unbindAll the profile update
        // adds nothing, and first never shows up again.
        assertEquals(listOf("first", "user:ja", "email:false", "user:ja", "email:true", "user:en"), seen)
        val user = ChatServer.user(member)!!
        assertEquals(listOf(true, "en", "a@b.c"), listOf(user.unsubscribeEmail, user.language, user.profile!!["email"]))
        // After all the updates, the store must mirror the server's copy of the user.
        assertEquals(user, UserStore.get().userState.get())
        // sendViewEvent with null records nothing, so the server holds only the click and the
        // popup close.
        assertEquals(listOf(
            "marketing_click" to mapOf("type" to "campaign", "id" to "m1", "url" to "https://example.com"),
            "popup_closed" to emptyMap<String, Any?>()
        ), ChatServer.events(member))
    }

    @Test
    fun pushedPopupReachesTheListenerUntilCleared() {
        ChatServer.registerChannel(key)
        boot()
        val recorder = Recorder()
        ChannelIO.setListener(recorder)
        // pushPopup returns the message it created, whose plain text is the sent text.
        val message = ChatServer.pushPopup(member, "c1", "Hello")
        ChannelIO.clearListener()
        ChatServer.pushPopup(member, "c2", "Again")

        assertEquals(listOf(PopupData("c1", "Hello")), recorder.popups)
        // With no listener, the popup still reaches PopupStore, which now holds c2 in place of c1,
        // while the recorder gets nothing more.
        assertEquals("c2", PopupStore.get().popupMessage.get()!!.chatId)
        assertEquals("Hello", message.plainText)
    }

    @Test
    fun popupBranches() {
        ChatServer.registerChannel(key)
        val first = Recorder()
        val second = Recorder()
        // A listener may be set before boot.
        ChannelIO.setListener(first)
        boot()
        // A new listener replaces the old one; after shutdown nothing arrives.
        ChannelIO.setListener(second)
        ChatServer.pushPopup(member, "c1", "one")
        ChannelIO.shutdown()
        ChatServer.pushPopup(member, "c2", "two")

        assertEquals(emptyList<PopupData>(), first.popups)
        assertEquals(listOf(PopupData("c1", "one")), second.popups)
        // Shutdown also empties PopupStore, and the popup pushed afterwards is neither stored nor
        // delivered.
        assertNull(PopupStore.get().popupMessage.get())
    }

    @Test
    fun messengerShowsChatsAndAppMessengersAndOpenChatAddsAChat() {
        // The channel has two app messengers, and the lounge is expected to show them as two
        // integration buttons.
        ChatServer.registerChannel(key, Channel("ch1", "Shop", appMessengers = listOf(AppMessenger("LINE"), AppMessenger("Mail"))))
        boot()
        ChatServer.pushPopup(member, "c1", "Hello")
        val recorder = Recorder().also { ChannelIO.setListener(it) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // openChat with null arguments starts the lounge. The test replays that intent in a real
        // LoungeActivity.
        ChannelIO.openChat(host, null, null)
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(LoungeActivity::class.java, intent).setup()
        val lounge = controller.get()

        // The lounge lists two chats: c1 from the popup plus the one openChat made. That second id
        // must also have reached the listener's onChatCreated.
        assertEquals(listOf("c1") + recorder.chats, ChatServer.chats(member).map { it.id })
        assertEquals(2, lounge.requireViewById<RecyclerView>(R.id.ch_recyclerViewLoungeChats).adapter!!.itemCount)
        assertEquals(2, lounge.requireViewById<LoungeIntegrationView>(R.id.ch_viewLoungeIntegration).childCount)

        // The start button makes another chat; the lounge lists it when it comes back.
        lounge.requireViewById<View>(R.id.ch_cardChatStartButton).performClick()
        assertEquals(LoungeActivity::class.java.name, shadowOf(lounge).nextStartedActivity.component!!.className)
        controller.pause().resume()
        // Checked after pause and resume, the lounge lists three chats: c1, the openChat chat and
        // the one from the start button.
        assertEquals(3, lounge.requireViewById<RecyclerView>(R.id.ch_recyclerViewLoungeChats).adapter!!.itemCount)

        lounge.requireViewById<View>(R.id.ch_buttonLoungeSettings).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(lounge).nextStartedActivity.component!!.className)

        ChannelIO.showMessenger(host)
        // showMessenger starts the same lounge component that openChat did.
        assertEquals(intent.component, shadowOf(host).nextStartedActivity.component)
    }

    @Test
    fun messengerLaysOutItsChatsOnAChannelWithoutAppMessengers() {
        ChatServer.registerChannel(key)
        boot()
        ChannelIO.openChat(Robolectric.buildActivity(Activity::class.java).setup().get(), null, null)
        // Here the lounge is built without openChat's intent.
        val lounge = Robolectric.buildActivity(LoungeActivity::class.java).setup().get()
        // Idling the main looper lets queued layout work finish, so the row has a measured height.
        shadowOf(Looper.getMainLooper()).idle()

        val row = lounge.requireViewById<RecyclerView>(R.id.ch_recyclerViewLoungeChats).getChildAt(0) as TextView
        assertTrue(row.height > 0)
        // The only chat is the one openChat made, and its row shows the chat's id as text.
        assertEquals(ChatServer.chats(member).single().id, row.text.toString())
    }

    @Test
    fun shutdownClearsTheStateAndLaterCallsAnswerNotBooted() {
        ChatServer.registerChannel(key)
        boot()
        ChannelIO.shutdown()
        ChannelIO.track("continuous_login", null)
        var error: Throwable? = null
        ChannelIO.updateUser(UserData.Builder().build()) { e, _ -> error = e }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChannelIO.showMessenger(host)
        ChannelIO.openChat(host, null, null)

        // After shutdown, every call is refused. Track and openChat leave no record on the server,
        // updateUser reports not booted through its callback, and neither showMessenger nor
        // openChat starts an activity.
        assertNull(ChannelStore.get().channelState.get())
        assertNull(UserStore.get().userState.get())
        assertEquals("not booted", error!!.message)
        assertEquals(emptyList<Any>(), ChatServer.tracks(member))
        assertEquals(emptyList<Any>(), ChatServer.chats(member))
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
