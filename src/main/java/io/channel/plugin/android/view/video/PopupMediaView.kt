package io.channel.plugin.android.view.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Previewable

/**
 * Shows a previewable (file or web page) as the image loaded from its url; a click runs the listener
 * of the last bind. The bubble and the full-screen pager bind it with their own flags, which a still
 * preview does not need.
 */
class PopupMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Fills the frame and crops the image to cover it without distortion.
     */
    private val imageView = AppCompatImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Only previewable and onClick are used; the other arguments are ignored.
     */
    fun bind(
        messageId: String,
        previewable: Previewable,
        isShownBubble: Boolean,
        isEplEnabled: Boolean,
        shouldBePriority: Boolean,
        onClick: () -> Unit
    ) = show(previewable, onClick)

    /**
     * Both bind overloads erase to the same JVM signature, so this one needs its own JVM name.
     */
    @JvmName("bindListItem")
    fun bind(
        messageId: String?,
        data: Previewable,
        play: Boolean,
        volume: Boolean,
        isListItem: Boolean,
        clickListener: () -> Unit
    ) = show(data, clickListener)

    /**
     * Cancels any pending load and drops the click listener, so a reused view keeps no stale
     * image.
     */
    fun reset() {
        GlideManager.with(context).clear(imageView)
        setOnClickListener(null)
    }

    private fun show(previewable: Previewable, onClick: () -> Unit) {
        // A new load into the same view replaces any earlier request for it.
        GlideManager.with(context).load(previewable.url).into(imageView)
        setOnClickListener { onClick() }
    }
}
