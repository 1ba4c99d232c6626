/*
 * Popup details for the listener: the chat id and message text, either possibly null.
 */
package com.dordavel.channel.plugin.android.open.model

data class PopupData(val chatId: String?, val message: String?)
