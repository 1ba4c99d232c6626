/*
 * Backs a full-screen pop-up list of media attached to one message. setPreviewables or setWebPage
 * stores the message id and submits the items. onBindViewHolder then passes each holder that id,
 * its item, whether its position equals activatedPosition, and the shared volume flag.
 */
package io.channel.plugin.android.feature.popup.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.WebPage

import io.channel.plugin.android.base.adapter.BaseListAdapter

internal class FullScreenPopUpListAdapter(
    private val clickListener: () ->Unit
): BaseListAdapter<Previewable, FullScreenPopUpViewHolder>(FullScreenPopUpDiffCallback()) {
    private var messageId: String? = null
    private var activatedPosition = 0
    private var volumeOn: Boolean = false

    /**
     * Only the old and new active rows are rebound; moving from 0 to 2 refreshes rows 0 and 2, so
     * row 0 is rebound inactive and row 2 active.
     */
    fun changePosition(activatedPosition: Int) {
        val previousPosition = this.activatedPosition
        this.activatedPosition = activatedPosition
        notifyItemChanged(previousPosition)
        notifyItemChanged(this.activatedPosition)
    }

    /**
     * Every row shares one volume flag, so the whole range is refreshed.
     */
    fun changeVolume(volumeOn: Boolean) {
        this.volumeOn = volumeOn
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullScreenPopUpViewHolder =
        FullScreenPopUpViewHolder.newInstance(parent, clickListener)

    /**
     * Resets state only: nothing is notified and the submitted items stay, so the reset values
     * appear on the next bind.
     */
    fun clear() {
        messageId = null
        activatedPosition = 0
        volumeOn = false
    }

    override fun onBindViewHolder(holder: FullScreenPopUpViewHolder, position: Int) {
        holder.bind(messageId, getItem(position), activatedPosition == position, volumeOn)
    }

    fun setPreviewables(messageId: String, previewables: List<Previewable>) {
        this.messageId = messageId
        submitList(previewables)
    }

    fun setWebPage(messageId: String, webPage: WebPage) {
        setPreviewables(messageId, listOf(webPage))
    }

    /**
     * Rows match by url; with the same url, a size change such as 100x50 to 100x60 rebinds that
     * row in place.
     */
    class FullScreenPopUpDiffCallback : DiffUtil.ItemCallback<Previewable>() {
        override fun areItemsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            return (oldItem.url == newItem.url
                    && oldItem.width == newItem.width
                    && oldItem.height == newItem.height)
        }
    }
}
