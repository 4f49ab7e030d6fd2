/*
 * Returns true only when the given flag is true and all three playback and session checks pass.
 */
package app.audio.eq

import app.jalnetor.DordaVoConfig

object EqualizerEnabledCheck : (Boolean) -> Boolean {
    override fun invoke(bool: Boolean): Boolean {
        // && short-circuits, so refreshPlayingState runs only when bool is true, and the session
        // checks run only after it passes.
        return bool && MusicPlaybackController.refreshPlayingState() &&
            DordaVoConfig.SessionTracker.isEnabled() && DordaVoConfig.SessionTracker.isOverlayEnabled()
    }
}
