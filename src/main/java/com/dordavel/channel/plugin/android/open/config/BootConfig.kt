/*
 * Holds the options for a boot behind a fluent builder. create(pluginKey) makes a config with
 * every option unset. Each setter stores one value and returns the same config, so calls chain in
 * any order and a later call overrides an earlier one. Fields can be read from outside but are
 * written only through these setters.
 */
package com.dordavel.channel.plugin.android.open.config

import com.dordavel.channel.plugin.android.open.model.Profile
import com.dordavel.channel.plugin.android.open.option.Language

/**
 * What ChannelIO.boot sends; read at each boot, so a kept config can be changed between boots.
 */
class BootConfig private constructor(val pluginKey: String) {
    var trackDefaultEvent = false
        private set
    var hidePopup = false
        private set
    var profile: Profile? = null
        private set
    var memberId: String? = null
        private set
    var language: Language? = null
        private set

    fun setTrackDefaultEvent(trackDefaultEvent: Boolean) = apply { this.trackDefaultEvent = trackDefaultEvent }

    fun setHidePopup(hidePopup: Boolean) = apply { this.hidePopup = hidePopup }

    fun setProfile(profile: Profile?) = apply { this.profile = profile }

    fun setMemberId(memberId: String?) = apply { this.memberId = memberId }

    fun setLanguage(language: Language?) = apply { this.language = language }

    companion object {
        /**
         * This is the only way to get a config, since the constructor is private.
         */
        @JvmStatic
        fun create(pluginKey: String) = BootConfig(pluginKey)
    }
}
