package com.dordavel.channel.plugin.android.model.rest

import com.dordavel.channel.plugin.android.model.entity.Previewable

/**
 * An attached file; type is "image", "video" or anything else for other files.
 */
data class File(
    val name: String? = null,
    val type: String? = null,
    override val url: String? = null,
    override val width: Int? = null,
    override val height: Int? = null
) : Previewable {
    val isVideo: Boolean
        get() = type == "video"

    /**
     * Only images and videos can be previewed; a missing or other type cannot.
     */
    val isPreviewable: Boolean
        get() = type == "image" || isVideo
}
