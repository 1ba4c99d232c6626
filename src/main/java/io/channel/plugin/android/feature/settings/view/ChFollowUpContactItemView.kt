/*
 * Shows one key/value row of follow-up contact data, where setting either property writes its text
 * straight into the inflated layout.
 */
package io.channel.plugin.android.feature.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChViewFollowUpContactItemBinding

import io.channel.plugin.android.base.view.BaseView

class ChFollowUpContactItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewFollowUpContactItemBinding>(context, attrs, defStyleAttr) {
    var key: String? = null
        set(value) {
            field = value
            // Setting null clears the label, because the field and the text always change
            // together.
            binding.chTextFollowUpContactEntryKey.text = value
        }

    var value: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryValue.text = value
        }

    /**
     * Passing true adds the inflated layout as a child of this view, so no separate addView call
     * is needed.
     */
    override fun initBinding() =
        ChViewFollowUpContactItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
}
