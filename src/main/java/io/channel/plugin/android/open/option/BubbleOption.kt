/*
 * Bubble placement, at the bottom with no vertical pixel margin by default.
 */
package io.channel.plugin.android.open.option

import io.channel.plugin.android.enumerate.BubblePosition

data class BubbleOption(
    val position: BubblePosition = BubblePosition.BOTTOM,
    val pixelsYMargin: Float = 0f
)
