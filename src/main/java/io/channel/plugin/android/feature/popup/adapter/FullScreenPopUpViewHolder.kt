/*
 * Inflates one full-screen pop-up row and hands all display work to the binding's root view. That
 * view is bound as a non-list item and plays only when the row is activated. On recycling the root
 * view is reset, so state from the previous item does not carry over.
 */
package io.channel.plugin.android.feature.popup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.databinding.ChHolderFullScreenPopUpBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable

import io.channel.plugin.android.base.view.BaseViewHolder

internal class FullScreenPopUpViewHolder (
    binding: ChHolderFullScreenPopUpBinding,
    private val listener: () -> Unit
) : BaseViewHolder<ChHolderFullScreenPopUpBinding>(binding) {

    companion object {
        fun newInstance(parent: ViewGroup, clickListener: () -> Unit): FullScreenPopUpViewHolder {
            return ChHolderFullScreenPopUpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { binding -> FullScreenPopUpViewHolder(binding, clickListener) }
        }
    }

    /**
     * @param volume mute when false
     */
    fun bind(messageId: String?, previewableMedia: Previewable, activated: Boolean, volume: Boolean) {
        binding.root.bind(messageId = messageId, data = previewableMedia, play = activated, volume = volume, isListItem = false, clickListener = listener)
    }

    override fun onRecycled() {
        binding.root.reset()
    }
}
