/*
 * Wraps a profile schema list that may be null, unlike empty.
 */
package io.channel.plugin.android.model.response

import io.channel.plugin.android.model.api.ProfileSchema

data class ProfileSchemaResponse(val profileSchemas: List<ProfileSchema>?)
