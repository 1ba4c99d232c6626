/*
 * Calls MainActivity's method channel the way Dart would, invoking methods through the Flutter
 * engine's DartExecutor and idling the main looper for a second so replies settle. ChatServer is
 * reset and given a channel before each activity setup. Most tests boot first, since the
 * messenger, push token, profile, track and goal calls act on the booted member "42". Results are
 * read from each call's reply and from what ChatServer and PrefStore hold afterwards. That
 * includes the login, return-day and goal-progress events that boot and updateGoals track.
 */
package jp.co.sellerel.finbee

import android.os.Looper
import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.server.ChatServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.DateUtils
import util.PrefStore
import java.time.Duration
import java.util.Date

/** The Dart side's calls on the method channel, through MainActivity and the real classes. */
@RunWith(RobolectricTestRunner::class)
class MethodChannelTest {
    /**
     * Built but not yet set up, so start() can ready the server before the activity is created.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @Before
    fun start() {
        ChatServer.reset()
        ChatServer.registerChannel("key")
        controller.setup()
    }

    /**
     * Idling the main looper for one second runs posted tasks, and any delayed up to a second,
     * before the caller reads the reply.
     */
    private fun call(method: String, args: Any? = null) =
        controller.get().flutterEngine.dartExecutor.invokeMethod("jp.co.sellerel.finbee/methodchannel", method, args)
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /**
     * A valid boot profile; each pair passed in replaces one field, which is how the bad-argument
     * cases are made.
     */
    private fun profile(vararg change: Pair<String, Any?>) = hashMapOf<String, Any?>(
        "userId" to 42, "userName" to "Taro", "hasProvider" to true, "providerDisplayName" to "Bank"
    ).apply { putAll(change) }

    private fun boot(args: Any? = hashMapOf("pluginKey" to "key", "profile" to profile())) = call("boot", args).result

    /**
     * The properties of every event with this name tracked for member 42, in tracking order.
     */
    private fun tracks(name: String) = ChatServer.tracks("42").filter { it.first == name }.map { it.second }

    /**
     * Consumes the next started activity, so each check sees only screens started since the
     * previous one; null when none was started.
     */
    private fun startedScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /**
     * The date that many days before now, at 86,400,000 ms per day, in DateUtils' string form.
     */
    private fun daysAgo(days: Int) = DateUtils.format(Date(System.currentTimeMillis() - days * 86_400_000L))

    @Test
    fun startAttachesAndDetachesTheActivity() {
        boot()
        assertEquals(true, call("showMessenger").result)
        assertEquals(LoungeActivity::class.java.name, startedScreen())
        // After recreate the new activity is attached and can start screens; after destroy
        // showMessenger still answers true but starts nothing.
        controller.recreate()
        call("showMessenger")
        assertEquals(LoungeActivity::class.java.name, startedScreen())
        controller.pause().stop().destroy()
        assertEquals(true, call("showMessenger").result)
        assertNull(startedScreen())
    }

    @Test
    fun bootAnswersStatusThenTracksFirstLaunch() {
        // Boot answers 0 on success; with no stored dates the first launch tracks a login count of
        // 1 and stores today as the return date without a return_days event.
        assertEquals(0, boot())
        assertEquals(listOf(mapOf("continuous_login_count" to 1)), tracks("continuous_login"))
        assertEquals(DateUtils.format(Date()), PrefStore.lastReturnDate.get())
        assertEquals(emptyList<Any>(), tracks("return_days"))
    }

    @Test
    fun pushTokenReachesServerAndShutdownClearsStore() {
        boot()
        assertEquals(true, call("initPushToken", hashMapOf("pushToken" to "token-1")).result)
        assertEquals("token-1", ChatServer.pushToken("42"))
        // shutdown clears the user state and resets the stored login date and count.
        assertEquals(true, call("shutdown").result)
        assertNull(UserStore.get().userState.get())
        assertEquals("", PrefStore.lastLoginDate.get())
        assertEquals(0, PrefStore.continuousLoginCount.get())
    }

    @Test
    fun openChatMakesChatAndOpensMessenger() {
        boot()
        // openChat creates exactly one chat on the server, then opens the messenger.
        assertEquals(true, call("openChat").result)
        assertEquals(1, ChatServer.chats("42").size)
        assertEquals(LoungeActivity::class.java.name, startedScreen())
    }

    @Test
    fun profileIsSetOnceAndTrackKeepsStringKeys() {
        boot()
        call("setIntUserProfile", hashMapOf("key" to "age", "value" to 30))
        // A second set with the same key does not overwrite, so the profile keeps 30.
        call("setIntUserProfile", hashMapOf("key" to "age", "value" to 31))
        assertEquals(30, ChatServer.user("42")!!.profile!!["age"])
        // The entry with a non-string key is dropped from event_properties, while string keys pass
        // through.
        val properties = hashMapOf<Any, Any>("price" to 100, 7 to "dropped")
        assertEquals(true, call("track", hashMapOf("event_name" to "buy", "event_properties" to properties)).result)
        assertEquals(listOf(mapOf("price" to 100)), tracks("buy"))
    }

    @Test
    fun listenerAnswersOncePerChatId() {
        boot()
        val first = call("setListener")
        ChatServer.pushPopup("42", "chat-1", "Hello")
        ChatServer.pushPopup("42", "chat-2", "Later")
        // The reply is the first popup's text; the second popup, for another chat, cannot answer
        // the same call again.
        assertEquals("Hello", first.result)
        val again = call("setListener")
        ChatServer.pushPopup("42", "chat-1", "Same chat")
        // A popup for chat-1, which was already answered, does not answer a new listener.
        assertFalse(again.answered)
    }

    @Test
    fun goalsTrackProgressAfterTenDaysAndCheckPointOnChange() {
        boot()
        // Two goals created 20 days ago, one excluded; only the 456 of 1000 goal counts, 45.6
        // percent, tracked as check point 45.
        val goals = hashMapOf("goals" to listOf(
            mapOf("createdAt" to daysAgo(20), "isExcluded" to false, "amount" to 456, "targetAmount" to 1000),
            mapOf("createdAt" to daysAgo(20), "isExcluded" to true, "amount" to 900, "targetAmount" to 1000)
        ))
        assertEquals(0, call("updateGoals", goals).result)
        assertEquals(listOf(mapOf("check_point" to 45)), tracks("achieve_check_point"))
        assertEquals(emptyList<Any>(), tracks("is_good_progress"))
        // Nine days since the last good-progress check gives no event; ten days tracks it and
        // stores 45 percent over 20 days as 2.25.
        PrefStore.goodProgressCheckDate.set(daysAgo(9))
        call("updateGoals", goals)
        assertEquals(emptyList<Any>(), tracks("is_good_progress"))
        PrefStore.goodProgressCheckDate.set(daysAgo(10))
        call("updateGoals", goals)
        assertEquals(listOf(mapOf("is_good_progress" to true)), tracks("is_good_progress"))
        // The check point is still 45, so it is not tracked a second time.
        assertEquals(1, tracks("achieve_check_point").size)
        assertEquals(2.25f, PrefStore.previousRateProgress.get())
        // A goal created today counts as one day old: 45 percent gives 45 per day, not infinity.
        PrefStore.goodProgressCheckDate.set(daysAgo(10))
        call("updateGoals", hashMapOf("goals" to listOf(
            mapOf("createdAt" to daysAgo(0), "isExcluded" to false, "amount" to 456, "targetAmount" to 1000))))
        // 45 percent over one day gives 45.
        assertEquals(45f, PrefStore.previousRateProgress.get())
    }

    @Test
    fun loginAndReturnDaysFollowTheStoredDates() {
        // A last login yesterday with count 3 gives 4, and a return date 3 days back tracks
        // return_days_count 3.
        PrefStore.lastLoginDate.set(daysAgo(1))
        PrefStore.continuousLoginCount.set(3)
        PrefStore.lastReturnDate.set(daysAgo(3))
        boot()
        assertEquals(listOf(mapOf("continuous_login_count" to 4)), tracks("continuous_login"))
        assertEquals(listOf(mapOf("return_days_count" to 3)), tracks("return_days"))

        // A second boot on the same day tracks neither event again.
        boot()
        assertEquals(1, tracks("continuous_login").size)
        assertEquals(1, tracks("return_days").size)

        // A two-day gap breaks the streak: the count restarts at 1 and today becomes the last
        // login date.
        PrefStore.lastLoginDate.set(daysAgo(2))
        boot()
        assertEquals(daysAgo(0), PrefStore.lastLoginDate.get())
        assertEquals(listOf(4, 1).map { mapOf("continuous_login_count" to it) }, tracks("continuous_login"))
    }

    @Test
    fun badArgumentsAnswerTheirCodes() {
        val key = "pluginKey" to "key"
        // Each bad boot gets its own code: 8 for a non-map, 9 without pluginKey, 10 without
        // profile, then 11 to 14 for a wrongly typed or null userId, userName, hasProvider or
        // providerDisplayName.
        assertEquals(8, boot("not a map"))
        assertEquals(9, boot(hashMapOf(key)))
        assertEquals(10, boot(hashMapOf("profile" to profile())))
        assertEquals(11, boot(hashMapOf(key, "profile" to profile("userId" to "42"))))
        assertEquals(12, boot(hashMapOf(key, "profile" to profile("userName" to 5))))
        assertEquals(13, boot(hashMapOf(key, "profile" to profile("hasProvider" to null))))
        assertEquals(14, boot(hashMapOf(key, "profile" to profile("providerDisplayName" to null))))
        // updateGoals answers 8 when goals is not a list or a goal lacks its fields; an unknown
        // method is reported as not implemented.
        assertEquals(8, call("updateGoals", hashMapOf("goals" to "none")).result)
        assertEquals(8, call("updateGoals", hashMapOf("goals" to listOf(mapOf("createdAt" to "today")))).result)
        assertEquals(true, call("noSuchMethod").notImplemented)
    }
}
