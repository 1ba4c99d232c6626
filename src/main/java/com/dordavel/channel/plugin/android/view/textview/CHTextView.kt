/*
 * A text view that uses the platform text view style by default, so creating it in code looks like
 * an XML TextView.
 */
package com.dordavel.channel.plugin.android.view.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class CHTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
