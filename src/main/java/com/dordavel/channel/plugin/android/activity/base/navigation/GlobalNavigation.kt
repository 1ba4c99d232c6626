/*
 * Builds the bar in code as a horizontal LinearLayout. Its setters return the bar itself so
 * callers can chain them, as the language screen does. Every child is a text view made by label,
 * which lets activateBackground recolour all of them.
 */
package com.dordavel.channel.plugin.android.activity.base.navigation

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.CHTextView
import io.channel.plugin.android.selector.ColorSelector

/**
 * The screen's top bar: an optional back button, the title and the added buttons, in a row.
 */
class GlobalNavigation(context: Context) : LinearLayout(context) {
    enum class Button { EXIT }

    /**
     * Needs an Activity context: the cast throws otherwise, and the back and exit buttons act on
     * that activity.
     */
    private val activity = context as Activity
    /**
     * Colour given to new labels; activateBackground changes it, so buttons added afterwards also
     * get the channel's text colour.
     */
    private var foreground = ResUtils.getColor(R.color.ch_txt_black_darkest)
    /**
     * Declared after foreground, which label reads, so the title starts in the default colour.
     */
    private val title = label("")

    init {
        gravity = Gravity.CENTER_VERTICAL
        title.textSize = 17f
        // Zero width with weight 1 lets the title take whatever space the buttons leave.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun activateBackpress() = apply {
        // Index 0 puts the back button before the title.
        addView(button("←") { activity.onBackPressed() }, 0)
    }

    /**
     * Paints the bar in the booted channel's colours.
     */
    fun activateBackground() = apply {
        setBackgroundColor(ColorSelector.getSafeColor())
        foreground = ColorSelector.getTextColor()
        // Recolours only the children added so far; the cast holds because label makes every
        // child.
        for (i in 0 until childCount) (getChildAt(i) as TextView).setTextColor(foreground)
    }

    fun addButton(button: Button) = apply {
        when (button) {
            Button.EXIT -> addView(button("✕") { activity.finish() })
        }
    }

    fun setTitleKey(key: String) = apply {
        title.text = ResUtils.getString(key)
    }

    private fun label(text: String) = CHTextView(context).also {
        // 16dp converted to pixels: on a screen with density 2.0 the padding is 32 px on each
        // side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        it.text = text
        it.setTextColor(foreground)
        it.setPadding(padding, padding, padding, padding)
    }

    private fun button(text: String, action: () -> Unit) = label(text).also { it.setOnClickListener { action() } }
}
