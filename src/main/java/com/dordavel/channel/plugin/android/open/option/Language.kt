/*
 * Languages a boot can ask for, each with its two-letter code.
 */
package com.dordavel.channel.plugin.android.open.option

enum class Language(val code: String) {
    ENGLISH("en"),
    KOREAN("ko"),
    JAPANESE("ja")
}
