/*
 * Lets a view be told whether audio playback is running.
 */
package contract

interface StateView {
    fun updatePlaybackState(isPlaying: Boolean)
}
