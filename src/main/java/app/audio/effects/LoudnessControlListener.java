package app.audio.effects;

import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class LoudnessControlListener implements AudioEffect.OnControlStatusChangeListener {
    public final LoudnessEnhancerController enhancer;

    public LoudnessControlListener(LoudnessEnhancerController enhancer) {
        this.enhancer = enhancer;
    }

    @Override
    public final void onControlStatusChange(AudioEffect audioEffect, boolean controlGranted) {
        // Loudness is reapplied only when control is granted while music is playing: once at once,
        // then again 1.5 s later on the main looper, so the thread that delivers this callback goes on.
        try {
            LoudnessEnhancerController enhancer = this.enhancer;
            Intrinsics.checkNotNullParameter(enhancer, "$this_runCatching");
            String msg = "mLoudnessEnhancer setControlStatusListener : " + controlGranted;
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (controlGranted) {
                AudioManager manager = enhancer.getAudioManager();
                if (manager != null && manager.isMusicActive()) {
                    // Apply once more after a short delay once control is regained during playback.
                    enhancer.applyLoudness();
                    new Handler(Looper.getMainLooper()).postDelayed(enhancer::applyLoudness, 1500L);
                }
            }
        } catch (Throwable throwable) {
            // Any failure propagates unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
