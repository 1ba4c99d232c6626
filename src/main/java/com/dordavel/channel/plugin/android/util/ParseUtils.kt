package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.telephony.PhoneNumberUtils

/**
 * Null text gives null; formatNumber returns null on failure, so the input is kept.
 */
object ParseUtils {
    /**
     * Formats a phone number for the country of the context's locale; text that does not parse as
     * a number is returned as it is.
     */
    @JvmStatic
    fun formatPhoneNumber(context: Context, text: String?): String? =
        text?.let { PhoneNumberUtils.formatNumber(it, context.resources.configuration.locale.country) ?: it }
}
