package io.channel.plugin.android.base.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * binding.root becomes the holder's itemView.
 */
abstract class BaseViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Called when the recycler view recycles this holder.
     */
    open fun onRecycled() {}
}
