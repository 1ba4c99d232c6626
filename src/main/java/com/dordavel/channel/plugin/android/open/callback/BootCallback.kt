/*
 * Receives the outcome of a boot: a status and a user, which may be null.
 */
package com.dordavel.channel.plugin.android.open.callback

import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus

fun interface BootCallback {
    fun onComplete(status: BootStatus, user: User?)
}
