package com.dordavel.channel.plugin.android.store

import io.channel.plugin.android.open.option.BubbleOption

/**
 * The user's settings; ChannelIO.initialize loads the two toggles from PrefSupervisor.
 */
class SettingsStore private constructor() {
    /**
     * Both toggles start true until ChannelIO.initialize loads the saved values.
     */
    val showTranslation = State(true)
    val raiseSoundVibrate = State(true)
    val bubbleOptionState = State<BubbleOption?>(null)

    companion object {
        private val instance = SettingsStore()

        @JvmStatic
        fun get() = instance
    }
}
