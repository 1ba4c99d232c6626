/*
 * Stores two on/off flags in the private ch_plugin_settings SharedPreferences; each defaults to
 * true until it is first set.
 */
package com.dordavel.channel.plugin.android.global

import android.content.Context

/**
 * The SDK's own settings that outlive the process.
 */
object PrefSupervisor {
    private const val TRANSLATE = "translate_option"
    private const val POPUP_ALARM = "popup_alarm"

    private fun prefs(context: Context) = context.getSharedPreferences("ch_plugin_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun setTranslateOption(context: Context, on: Boolean) = prefs(context).edit().putBoolean(TRANSLATE, on).apply()

    @JvmStatic
    fun getTranslateOption(context: Context) = prefs(context).getBoolean(TRANSLATE, true)

    @JvmStatic
    fun setPopupAlarm(context: Context, on: Boolean) = prefs(context).edit().putBoolean(POPUP_ALARM, on).apply()

    @JvmStatic
    fun getPopupAlarm(context: Context) = prefs(context).getBoolean(POPUP_ALARM, true)
}
