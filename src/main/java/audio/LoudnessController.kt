package audio

import android.content.Context
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import app.audio.effects.LoudnessControlListener
import app.audio.effects.LoudnessEnhancerController

/**
 * The volume booster on one audio session: 0–100 % is the share of the music stream's volume,
 * 100–200 % keeps the stream at its maximum and adds LoudnessEnhancer gain, up to [maxGain]
 * millibels at 200 %.
 */
class LoudnessController(context: Context, audioSession: Int, private val maxGain: Int) : LoudnessEnhancerController {

    private val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    val enhancer = LoudnessEnhancer(audioSession).apply {
        setControlStatusListener(LoudnessControlListener(this@LoudnessController))
    }

    private var percent = 100

    override fun getAudioManager(): AudioManager? = manager

    fun setVolume(percent: Int) {
        this.percent = percent.coerceIn(0, 200)
        applyLoudness()
    }

    override fun applyLoudness() {
        manager?.let {
            val max = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Rounded, so that reapplying a percent read from the stream keeps its step.
            it.setStreamVolume(AudioManager.STREAM_MUSIC, (max * percent.coerceAtMost(100) + 50) / 100, 0)
        }
        enhancer.setTargetGain(maxGain * (percent - 100).coerceAtLeast(0) / 100)
        enhancer.enabled = percent > 100
    }
}
