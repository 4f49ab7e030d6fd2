/*
 * Declares a single read-only Boolean property, isPlaying2, for implementers to supply.
 */
package app.audio.eq

interface PlaybackStateProvider {
    val isPlaying2: Boolean
}
