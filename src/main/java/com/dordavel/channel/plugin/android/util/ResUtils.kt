/*
 * Looks up strings, colours and dimensions, using the app context held by ChannelIO when no
 * context is given.
 */
package com.dordavel.channel.plugin.android.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.ChannelIO

/**
 * Text keys such as "ch.common.no" are string resources named exactly as the key.
 */
object ResUtils {
    /**
     * Throws a NullPointerException while ChannelIO has no app context, so the lookups without a
     * context need it set first.
     */
    private val appContext: Context get() = ChannelIO.appContext!!

    @JvmStatic
    fun getString(key: String): String = getString(appContext, key)

    /**
     * getIdentifier returns 0 when no string has that name, and getString(0) then throws
     * Resources.NotFoundException.
     */
    @JvmStatic
    fun getString(context: Context, key: String): String =
        context.getString(context.resources.getIdentifier(key, "string", context.packageName))

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

    @JvmStatic
    fun getDimen(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)
}
