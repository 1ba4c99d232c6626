package io.channel.plugin.android.selector

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.util.ResUtils

/**
 * Colours of the booted channel; without a channel the SDK's navy and white.
 */
object ColorSelector {
    /**
     * Read on every call, so colours always follow the channel currently stored.
     */
    private val channel get() = ChannelStore.get().channelState.get()

    /**
     * Color.parseColor throws on a malformed colour string; only a missing channel falls back to
     * navy.
     */
    @JvmStatic
    fun getSafeColor(): Int = channel?.let { Color.parseColor(it.color) }
        ?: ResUtils.getColor(R.color.ch_bgtxt_navy_normal)

    @JvmStatic
    fun getGradientColor(): Int = channel?.let { Color.parseColor(it.gradientColor) } ?: getSafeColor()

    @JvmStatic
    fun getTextColor(): Int = channel?.let { Color.parseColor(it.textColor) }
        ?: ResUtils.getColor(R.color.ch_bgtxt_absolute_white_normal)

    /**
     * (background, foreground): a faint wash of the channel colour behind content drawn in it.
     */
    @JvmStatic
    fun getChannelColor(context: Context): Pair<Int, Int> {
        val color = channel?.let { Color.parseColor(it.color) }
            ?: ContextCompat.getColor(context, R.color.ch_bgtxt_navy_normal)
        // Keeps the RGB and sets alpha to 0x1A (26 of 255, about 10%), so 0xFF3366CC gives
        // 0x1A3366CC.
        return Pair(color and 0x00FFFFFF or 0x1A000000, color)
    }
}
