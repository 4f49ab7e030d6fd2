package ui

/**
 * A main-screen page that follows whether music is playing.
 */
interface BaseScreenView {
    fun updatePlaybackState(isPlaying: Boolean)

    fun onDataUpdated(data: Any?)
}
