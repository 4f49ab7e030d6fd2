package com.obvevex.equalizer.sound.volume

import android.media.SoundPool
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSoundPool
import java.io.FileDescriptor

/** The host's SoundPool as a device has it: each load from a file gives a new sound id (1, 2, 3…); each play is recorded. */
@Implements(SoundPool::class)
class DeviceSoundPool : ShadowSoundPool() {
    private var lastId = 0

    @Implementation
    protected fun _load(fd: FileDescriptor, offset: Long, length: Long, priority: Int): Int = ++lastId

    override fun _play(soundID: Int, leftVolume: Float, rightVolume: Float, priority: Int, loop: Int, rate: Float): Int {
        playedSoundIds += soundID
        return super._play(soundID, leftVolume, rightVolume, priority, loop, rate)
    }

    companion object {
        /** The sound ids played by every pool, in order; a test clears it before it acts. */
        val playedSoundIds = mutableListOf<Int>()
    }
}
