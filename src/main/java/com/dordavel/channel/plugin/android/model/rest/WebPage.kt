/*
 * A web page linked from a message, with an optional title; url, width and height are what
 * Previewable asks for.
 */
package com.dordavel.channel.plugin.android.model.rest

import com.dordavel.channel.plugin.android.model.entity.Previewable

data class WebPage(
    override val url: String? = null,
    val title: String? = null,
    override val width: Int? = null,
    override val height: Int? = null
) : Previewable
