/*
 * A profile schema entry: a key paired with a name.
 */
package io.channel.plugin.android.model.api

data class ProfileSchema(val key: String, val name: String)
