/*
 * The marketing source of a message, given as an optional type and id.
 */
package com.dordavel.channel.plugin.android.model.rest

data class Marketing(val type: String? = null, val id: String? = null)
