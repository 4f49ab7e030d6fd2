package app.audio.effects;

import android.media.AudioManager;

/**
 * The side of the loudness control that {@link LoudnessControlListener} reapplies when the
 * LoudnessEnhancer regains control.
 */
public interface LoudnessEnhancerController {

    AudioManager getAudioManager();

    /**
     * Sets the music volume and the LoudnessEnhancer gain for the percent in force.
     */
    void applyLoudness();
}
