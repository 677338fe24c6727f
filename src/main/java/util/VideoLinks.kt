@file:JvmName("VideoLinks")
package util

/** True for a YouTube watch or short link (played in the YouTube player; other links go to ExoPlayer). */
fun isYoutubeUrl(url: String?): Boolean =
    url != null && (url.contains("youtube.com/") || url.contains("youtu.be/"))
