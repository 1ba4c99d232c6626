/*
 * Pairs the booted channel with its user, as ChannelApi.boot emits them.
 */
package com.dordavel.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.rest.Channel
import com.dordavel.channel.plugin.android.model.rest.User

data class BootResponse(val channel: Channel, val user: User)
