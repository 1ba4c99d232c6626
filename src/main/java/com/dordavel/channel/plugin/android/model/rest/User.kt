package com.dordavel.channel.plugin.android.model.rest

/**
 * Only id is required; both unsubscribe flags default to false.
 */
data class User(
    val id: String,
    val memberId: String? = null,
    val name: String? = null,
    val language: String? = null,
    val profile: Map<String, Any?>? = null,
    val unsubscribeEmail: Boolean = false,
    val unsubscribeTexting: Boolean = false
) {
    /**
     * The user qualifies for a profile key once they have given a value for it.
     */
    fun isQualified(key: String): Boolean = !profile?.get(key)?.toString().isNullOrBlank()
}
