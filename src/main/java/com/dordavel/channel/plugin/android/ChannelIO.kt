/*
 * Drives the SDK session for the host app. initialize keeps the application context and loads two
 * saved preferences into the settings store. boot calls the server and, on success, start fills
 * the channel and user stores, opens the popup stream and sends any push token. After that, the
 * stored user gates the other calls: each one reads it first. shutdown clears the stores and the
 * popup stream, and the one listener set through setListener hears about popups and newly created
 * chats.
 */
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.model.response.BootResponse
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.open.callback.BootCallback
import com.dordavel.channel.plugin.android.open.callback.UserUpdateCallback
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.plugin.android.open.model.PopupData
import com.dordavel.channel.plugin.android.open.model.UserData
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import rx.Observable
import rx.Subscription

/**
 * The SDK's public entry. initialize once, then boot; until then boot answers NOT_INITIALIZED and
 * the other calls do nothing (updateUser answers that it is not booted).
 */
object ChannelIO {
    private const val TAG = "ChannelIO"

    /**
     * Set by initialize; boot checks it to tell an uninitialized SDK apart from a missing config.
     */
    @JvmStatic
    var appContext: Context? = null

    private var listener: ChannelPluginListener? = null
    /**
     * Kept so that a token given before boot is sent once start runs; a token given after boot is
     * sent straight away.
     */
    private var pushToken: String? = null
    /**
     * The live popup subscription; start and shutdown unsubscribe it so that a second boot does
     * not leave the first stream running.
     */
    private var popups: Subscription? = null

    /**
     * Read from the store on each access, so it reflects the latest boot, update or shutdown
     * rather than a snapshot.
     */
    private val user get() = UserStore.get().userState.get()

    @JvmStatic
    fun initialize(application: Application) {
        appContext = application
        SettingsStore.get().showTranslation.set(PrefSupervisor.getTranslateOption(application))
        SettingsStore.get().raiseSoundVibrate.set(PrefSupervisor.getPopupAlarm(application))
    }

    /**
     * Asks the server for the plugin key's channel and the member's user; a refused key (or no
     * config) answers ACCESS_DENIED.
     */
    @JvmStatic
    fun boot(config: BootConfig?, callback: BootCallback?) {
        // A missing context wins over a missing config: if both are null, the answer is
        // NOT_INITIALIZED.
        if (appContext == null || config == null) {
            callback?.onComplete(if (appContext == null) BootStatus.NOT_INITIALIZED else BootStatus.ACCESS_DENIED, null)
            return
        }
        // Profile properties and language code become null when the config has none.
        Api.getApi()
            .boot(config.pluginKey, config.memberId, config.profile?.properties, config.language?.code)
            .answer { _, response ->
                if (response == null) {
                    // A failed request also lands here, because answer turns an error into a null
                    // value and the error is ignored, so refusals and errors both report
                    // ACCESS_DENIED.
                    callback?.onComplete(BootStatus.ACCESS_DENIED, null)
                } else {
                    // start runs before the callback, so the stores already hold the channel and
                    // user when the host reacts to SUCCESS.
                    start(response)
                    callback?.onComplete(BootStatus.SUCCESS, response.user)
                }
            }
    }

    private fun start(response: BootResponse) {
        // Drops the previous boot's popup stream before opening the new one.
        popups?.unsubscribe()
        ChannelStore.get().channelState.set(response.channel)
        UserStore.get().userState.set(response.user)
        popups = Api.getApi().popups(response.user.id).subscribe { onPopup(it) }
        // This must follow the user store update, because sendPushToken returns early while no
        // user is stored.
        sendPushToken()
    }

    private fun onPopup(message: Message) {
        // The store keeps the latest popup even when no listener is set.
        PopupStore.get().popupMessage.set(message)
        listener?.onPopupDataReceived(PopupData(message.chatId, message.plainText))
    }

    @JvmStatic
    fun initPushToken(token: String?) {
        // The token is kept even when it cannot be sent yet, so a later boot sends it.
        pushToken = token
        sendPushToken()
    }

    private fun sendPushToken() {
        val user = user ?: return
        val token = pushToken ?: return
        Api.send(Api.getApi().registerPushToken(user.id, token))
    }

    /** Ends the session: no channel, user or popup until the next boot. */
    @JvmStatic
    fun shutdown() {
        // The listener and push token are not cleared, so a later boot sends the same token again.
        popups?.unsubscribe()
        popups = null
        ChannelStore.get().channelState.set(null)
        UserStore.get().userState.set(null)
        PopupStore.get().popupMessage.set(null)
    }

    @JvmStatic
    fun showMessenger(activity: Activity?) {
        // A null user means the SDK was never booted or has been shut down.
        if (activity == null || user == null) {
            Log.w(TAG, "showMessenger: no activity or not booted")
            return
        }
        // SINGLE_TOP reuses a LoungeActivity already on top instead of stacking a second one.
        activity.startActivity(
            Intent(activity, LoungeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }

    /** Without a chat id a new chat is made for the user first. */
    @JvmStatic
    fun openChat(activity: Activity?, chatId: String?, message: String?) {
        val user = user ?: return
        // An existing chat id only opens the messenger screen.
        if (chatId != null) return showMessenger(activity)
        // If creation fails, chat is null and nothing happens: the listener is not called and no
        // screen opens.
        Api.getApi().createChat(user.id, message).answer { _, chat ->
            if (chat != null) {
                listener?.onChatCreated(chat.id)
                showMessenger(activity)
            }
        }
    }

    @JvmStatic
    fun updateUser(userData: UserData, callback: UserUpdateCallback?) {
        // Read once into a local so the id sent below belongs to the user checked here.
        val user = user
        if (user == null) {
            callback?.onComplete(IllegalStateException("not booted"), null)
            return
        }
        // Only profileOnce is sent from userData. On success the server's user replaces the stored
        // one; on error the store is left as it was and the callback gets the error and a null
        // user.
        Api.getApi().updateUser(user.id, mapOf("profileOnce" to userData.profileOnce)).answer { error, updated ->
            updated?.let { UserStore.get().userState.set(it) }
            callback?.onComplete(error, updated)
        }
    }

    @JvmStatic
    fun track(eventName: String, properties: Map<String, Any>?) {
        val user = user ?: return
        // A null properties map is sent as an empty one.
        Api.send(Api.getApi().track(user.id, eventName, properties.orEmpty()))
    }

    @JvmStatic
    fun setListener(listener: ChannelPluginListener?) {
        // Only one listener is held; a new one replaces the old.
        this.listener = listener
    }

    @JvmStatic
    fun clearListener() {
        listener = null
    }

    /** Hands the outcome to done once, outside the request, so a throwing done is not taken for a failure. */
    private fun <T> Observable<T>.answer(done: (Throwable?, T?) -> Unit) {
        // Errors become a pair before subscribe, so the single-action subscribe never receives an
        // error. For example, a failed boot calls done(error, null) and a success calls done(null,
        // response).
        map { Pair<Throwable?, T?>(null, it) }
            .onErrorReturn { Pair(it, null) }
            .subscribe { (error, value) -> done(error, value) }
    }
}
