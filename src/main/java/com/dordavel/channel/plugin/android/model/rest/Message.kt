package com.dordavel.channel.plugin.android.model.rest

/**
 * A chat message as a popup shows it. A preview is the web page, or else the previewable files.
 */
data class Message(
    val id: String,
    val chatId: String? = null,
    val plainText: String? = null,
    val blocks: List<Block>? = null,
    val files: List<File>? = null,
    val webPage: WebPage? = null,
    val form: Form? = null,
    val buttons: List<Any>? = null,
    val marketing: Marketing? = null
) {
    /**
     * Null when files is null or empty, not only when it is null.
     */
    val primaryFile: File?
        get() = files?.firstOrNull()

    fun hasPreview() = webPage != null || containsPreviewableFile()

    fun hasFiles() = !files.isNullOrEmpty()

    fun hasBlocks() = !blocks.isNullOrEmpty()

    /**
     * Gives false, not null, when files is null.
     */
    fun containsPreviewableFile() = files?.any { it.isPreviewable } == true
}
