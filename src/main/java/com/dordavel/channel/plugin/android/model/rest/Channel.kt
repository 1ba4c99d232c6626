package com.dordavel.channel.plugin.android.model.rest

/**
 * Colours are "#RRGGBB" texts; the gradient runs from color to gradientColor.
 */
data class Channel(
    val id: String,
    val name: String,
    val color: String = "#2F3A77",
    val gradientColor: String = color,
    val textColor: String = "#FFFFFF",
    val appMessengers: List<AppMessenger> = emptyList()
)
