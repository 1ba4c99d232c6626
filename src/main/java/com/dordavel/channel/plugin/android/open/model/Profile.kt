package com.dordavel.channel.plugin.android.open.model

/**
 * The user's profile sent with a boot; the name is the "name" property.
 */
class Profile private constructor() {
    /**
     * LinkedHashMap keeps properties in the order they were set; setting a key again replaces its
     * value.
     */
    val properties = LinkedHashMap<String, Any?>()

    fun setName(name: String?) = setProperty("name", name)

    fun setProperty(key: String, value: Any?): Profile {
        properties[key] = value
        return this
    }

    companion object {
        @JvmStatic
        fun create() = Profile()
    }
}
