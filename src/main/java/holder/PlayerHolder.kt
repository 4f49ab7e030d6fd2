package holder

/** A view holder that shows the playing song and its play state. */
interface PlayerHolder {
    fun updatePlaybackState(run: Boolean)

    fun onRelease()
}
