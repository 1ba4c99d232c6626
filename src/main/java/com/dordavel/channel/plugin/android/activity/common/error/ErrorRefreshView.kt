package com.dordavel.channel.plugin.android.activity.common.error

import android.content.Context
import android.util.AttributeSet
import com.dordavel.channel.plugin.android.view.textview.CHTextView

/**
 * The default error slot: its text asks for a retry, and a tap on it runs the refresh listener.
 */
class ErrorRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CHTextView(context, attrs) {
    fun setOnErrorRefreshClickListener(listener: () -> Unit) {
        // Replaces any earlier click listener; the whole view is the tap target.
        setOnClickListener { listener() }
    }
}
