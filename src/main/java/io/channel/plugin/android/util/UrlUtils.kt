package io.channel.plugin.android.util

object UrlUtils {
    /**
     * Group 1 is the 11-character id; any text after it, such as further query parameters, is
     * ignored.
     */
    private val youTubePattern =
        Regex("""^https?://(?:www\.|m\.)?(?:youtube\.com/(?:watch\?(?:.*&)?v=|embed/|shorts/)|youtu\.be/)([\w-]{11})""")

    /**
     * The video id of a YouTube watch, embed, shorts or youtu.be link; null for any other url.
     */
    @JvmStatic
    fun getYouTubeVideoId(url: String?): String? =
        url?.let { youTubePattern.find(it)?.groupValues?.get(1) }
}
