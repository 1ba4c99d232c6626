/*
 * Shows the channel name from ChannelStore's channel state in 20 sp text, read once when the view
 * is constructed.
 */
package com.dordavel.channel.plugin.android.activity.settings.view

import android.content.Context
import android.util.AttributeSet
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.view.textview.CHTextView

/**
 * Heads the settings screen with the booted channel's name.
 */
class SettingsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CHTextView(context, attrs) {
    init {
        textSize = 20f
        // The name is read only here, so later channel changes do not update the text; with no
        // channel state the text is null and shows empty.
        text = ChannelStore.get().channelState.get()?.name
    }
}
