/*
 * Called with the Contact itself when that Contact's doAction runs, as AppMessenger does.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger

import com.dordavel.channel.plugin.android.model.entity.Contact

fun interface OnIntegrationClickListener {
    fun onIntegrationClick(contact: Contact)
}
