package io.channel.plugin.android.view.popup.viewbinding

import android.view.View

/**
 * The views every popup has: the content that opens the chat and the button that closes it.
 */
open class BasePopupViewBinding(val contentLayout: View, val closeButton: View)
