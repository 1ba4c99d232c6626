/*
 * Receives the message of a popup that the user clicked.
 */
package com.dordavel.channel.plugin.android.view.listener

import com.dordavel.channel.plugin.android.model.rest.Message

fun interface OnPopupClickListener {
    fun onPopupClick(message: Message)
}
