package page

/** A main page that follows whether music plays. */
interface PlayStateReceiver {
    fun updatePlaybackState(isPlaying: Boolean)
}
