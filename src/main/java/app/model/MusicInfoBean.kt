/*
 * Holds a song name and a singer name, and either one may be null.
 */
package app.model

data class MusicInfoBean(
    val songName: String?,
    val singerName: String?
)
