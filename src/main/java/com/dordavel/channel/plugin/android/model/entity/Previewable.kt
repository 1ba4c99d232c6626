package com.dordavel.channel.plugin.android.model.entity

/**
 * Media that a popup can show as a preview.
 */
interface Previewable {
    /**
     * Each may be null, and a null size means an unknown one.
     */
    val url: String?
    val width: Int?
    val height: Int?
}
