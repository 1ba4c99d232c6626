package com.dordavel.channel.plugin.android.open.callback

import com.dordavel.channel.plugin.android.model.rest.User

/**
 * Gets the updated user, or the reason there is none (not booted, or the server refused).
 */
fun interface UserUpdateCallback {
    /**
     * error and user are both nullable, so callers must check each.
     */
    fun onComplete(error: Throwable?, user: User?)
}
