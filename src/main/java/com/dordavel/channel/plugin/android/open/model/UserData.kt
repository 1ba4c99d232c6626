package com.dordavel.channel.plugin.android.open.model

/**
 * A user update. profileOnce values are only set where the user has no value yet.
 */
class UserData private constructor(val profileOnce: Map<String, Any?>?) {

    /**
     * Building without setProfileOnceMap gives a null profileOnce.
     */
    class Builder {
        private var profileOnce: Map<String, Any?>? = null

        fun setProfileOnceMap(profileOnce: Map<String, Any?>?) = apply { this.profileOnce = profileOnce }

        fun build() = UserData(profileOnce)
    }
}
