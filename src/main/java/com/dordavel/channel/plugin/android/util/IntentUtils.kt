/*
 * Builds an explicit intent for an activity class and starts it later from the same context, so
 * callers can change the public intent in between.
 */
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.content.Intent

object IntentUtils {
    @JvmStatic
    fun setNextActivity(context: Context, cls: Class<*>) = IntentStarter(context, Intent(context, cls))

    class IntentStarter(private val context: Context, val intent: Intent) {
        fun startActivity() = context.startActivity(intent)
    }
}
