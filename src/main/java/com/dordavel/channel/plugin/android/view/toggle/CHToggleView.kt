package com.dordavel.channel.plugin.android.view.toggle

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * A switch whose value listener also learns whether the change should be handled: true for a tap
 * or setChecked(checked), false for setChecked(checked, false).
 */
class CHToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {
    /**
     * False only during setChecked(checked, false); it is reset to true right after.
     */
    private var notify = true

    fun setChecked(checked: Boolean, notify: Boolean) {
        this.notify = notify
        // The change listener fires synchronously here, so it reads notify before the reset.
        isChecked = checked
        this.notify = true
    }

    fun setOnCheckedValueChangedListener(listener: (view: CHToggleView, checked: Boolean, changed: Boolean) -> Unit) {
        setOnCheckedChangeListener { _, checked -> listener(this, checked, notify) }
    }
}
