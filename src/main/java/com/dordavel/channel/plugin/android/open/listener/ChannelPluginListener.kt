package com.dordavel.channel.plugin.android.open.listener

import com.dordavel.channel.plugin.android.open.model.PopupData

/**
 * Every method is abstract, so an implementer must supply each one.
 */
interface ChannelPluginListener {
    fun onShowMessenger()

    fun onHideMessenger()

    /**
     * popupData may be null.
     */
    fun onPopupDataReceived(popupData: PopupData?)

    /** Returns true when the app handled the click itself. */
    fun onPushNotificationClicked(url: String?): Boolean

    fun onChatCreated(chatId: String?)

    fun onBadgeChanged(count: Int)

    /** Returns true when the app opened the url itself. */
    fun onUrlClicked(url: String?): Boolean

    fun onFollowUpChanged(map: MutableMap<String, String>?)
}
