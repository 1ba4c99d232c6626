/*
 * type defaults to "text" and value to null when they are omitted.
 */
package com.dordavel.channel.plugin.android.model.rest

data class Block(val type: String = "text", val value: String? = null)
