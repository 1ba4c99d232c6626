/*
 * Wraps an AppCompatDialog whose content is a padded vertical layout of title, description and a
 * right-aligned row of buttons, all built once in init. The setters return this wrapper so they
 * can be chained, and show() displays the dialog. The padding is 16 dp converted to pixels;
 * buttons use it on the sides and half of it on top and bottom.
 */
package com.dordavel.channel.plugin.android.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.CHTextView

/**
 * A title, a description and a row of buttons; a button runs its listener and closes the dialog.
 */
class ChannelDialog(private val context: Context) {
    private val dialog = AppCompatDialog(context)
    /**
     * 16 dp times density: at density 2.5 this is 40 px, and toInt drops any fraction, so 1.33
     * gives 21 px.
     */
    private val padding = (16 * context.resources.displayMetrics.density).toInt()
    private val title = CHTextView(context)
    private val description = CHTextView(context)
    private val buttons = LinearLayout(context)

    init {
        title.textSize = 17f
        title.setTextColor(ResUtils.getColor(R.color.ch_txt_black_darkest))
        description.setTextColor(ResUtils.getColor(R.color.ch_txt_black_dark))
        // Vertical padding only, which spaces the description from the title above and the buttons
        // below.
        description.setPadding(0, padding, 0, padding)
        buttons.gravity = Gravity.END

        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(padding, padding, padding, padding)
        content.addView(title)
        content.addView(description)
        content.addView(buttons)
        dialog.setContentView(content)
    }

    fun setTitle(text: String) = apply { title.text = text }

    fun setDescription(text: String) = apply { description.text = text }

    fun addButton(text: String, backgroundColor: Int, textColor: Int, listener: View.OnClickListener) = apply {
        val button = CHTextView(context)
        button.text = text
        button.gravity = Gravity.CENTER
        button.setBackgroundColor(backgroundColor)
        button.setTextColor(textColor)
        // At 40 px padding, a button gets 40 px on each side and 20 px above and below.
        button.setPadding(padding, padding / 2, padding, padding / 2)
        button.setOnClickListener {
            listener.onClick(it)
            dialog.dismiss()
        }
        // A width of 0 with weight 1 makes the buttons share the row equally: with two buttons,
        // each takes half.
        buttons.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * false means the back key no longer closes the dialog.
     */
    fun allowBackpress(allow: Boolean) = apply { dialog.setCancelable(allow) }

    /**
     * Decides whether a touch outside the dialog closes it.
     */
    fun setCanceledOnTouchOut(cancel: Boolean) = apply { dialog.setCanceledOnTouchOutside(cancel) }

    fun show() = dialog.show()
}
