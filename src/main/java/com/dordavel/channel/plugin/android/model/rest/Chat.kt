package com.dordavel.channel.plugin.android.model.rest

/**
 * A chat of the user; lastMessage is the plain text of its latest message, if any.
 */
data class Chat(val id: String, val lastMessage: String? = null)
