/*
 * Maps the bubble layout's popup content layout and close button onto the shared popup binding.
 */
package io.channel.plugin.android.view.popup.viewbinding

import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding

class BubblePopupViewBinding(binding: ChPluginViewPushBubbleBinding) :
    BasePopupViewBinding(binding.chLayoutPopupContentLayout, binding.chButtonPopUpClose)
