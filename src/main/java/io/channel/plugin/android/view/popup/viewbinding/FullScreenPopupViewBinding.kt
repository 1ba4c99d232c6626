/*
 * Maps the full-screen layout's popup content layout and close button onto the shared popup
 * binding.
 */
package io.channel.plugin.android.view.popup.viewbinding

import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding

class FullScreenPopupViewBinding(binding: ChPluginViewPushFullScreenBinding) :
    BasePopupViewBinding(binding.chLayoutPopupContentLayout, binding.chButtonPopUpClose)
