/*
 * A ListAdapter that diffs items with the given callback and tells each holder when the recycler
 * view recycles it, so the holder can reset per-item state.
 */
package io.channel.plugin.android.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.channel.plugin.android.base.view.BaseViewHolder

abstract class BaseListAdapter<T, VH : BaseViewHolder<*>>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    override fun onViewRecycled(holder: VH) {
        holder.onRecycled()
    }
}
