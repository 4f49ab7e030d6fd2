/*
 * Keeps one process-wide playing flag in sync with AudioManager and broadcasts changes to it.
 * refreshPlayingState polls isMusicActive and routes the result through setPlaying, which posts
 * the bus event and notifies DordaVoConfig. dispatchMediaKey sends a play/pause key pair inside a
 * BasicMvpModel subscription, and scheduleStopCheck drives message 102 on the shared SafeHandler
 * built with PlaybackHandlerCallback.
 */
package app.audio.eq

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.view.KeyEvent
import app.jalnetor.DordaVoConfig
import app.jalnetor.onPlayingStateChanged
import com.basic.mvp.BasicMvpModel
import com.basic.withoutbinding.SafeHandler
import com.obvevex.equalizer.sound.volume.App
import com.obvevex.equalizer.sound.volume.ui.controller.presenter.eventbus.EventBusPresenterMusicPlayer
import org.greenrobot.eventbus.EventBus

/**
 * Tracks whether music is playing, posts playing-state changes to the event bus
 * and sends play/pause media key events.
 */
object MusicPlaybackController {

/**
 * PUBLICATION mode lets racing first callers each build a value, but only one is published and
 * used afterwards.
 */
val audioManager: AudioManager by lazy(LazyThreadSafetyMode.PUBLICATION) {
    App.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
}

/**
 * Gives the private lazy getter a distinct JVM name so it doesn't clash with the public getHandler
 * below.
 */
@get:JvmName("getPlaybackHandler")
private val handler: SafeHandler by lazy(LazyThreadSafetyMode.PUBLICATION) {
    SafeHandler(App.getAppContext(), PlaybackHandlerCallback, false)
}

/** Value emitted by [dispatchMediaKey]. */
@JvmField
val lock = Any()

fun getHandler() = handler

@JvmField
var isPlaying: Boolean = false

fun setPlaying(p: Boolean) {
    val isMusicPlaying = p
    // Only a real change cancels 102, posts an event and notifies DordaVoConfig; repeating
    // the same value does nothing.
    if (isMusicPlaying != isPlaying) {
        handler.removeMessages(102)
        isPlaying = isMusicPlaying
        EventBus.getDefault()
            .post(
                EventBusPresenterMusicPlayer.MusicPlayerMessage(
                    EventBusPresenterMusicPlayer.MusicPlayerMessage.Type.PlayingState,
                    isMusicPlaying
                )
            )

        DordaVoConfig.onPlayingStateChanged()
    }
}

fun refreshPlayingState(): Boolean {
    // Returns the fresh AudioManager value even when setPlaying finds no change.
    val isPlaying = audioManager.isMusicActive
    setPlaying(isPlaying)
    return isPlaying
}


//暂停/继续音乐
fun dispatchMediaKey(pauseFirst: Boolean = false) {
    BasicMvpModel.subscribe<Any>({ subscribeCallBack ->
        val event = SystemClock.uptimeMillis()
        val eventDown = KeyEvent(event, event, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0)
        val eventUp = KeyEvent(event, event, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0)
        // Any dispatch failure is swallowed, so lock is still emitted afterwards.
        runCatching {
            if (pauseFirst) {
                // Decides on message 102 from the flag as it stands before the key is sent.
                scheduleStopCheck()
            }
            audioManager.dispatchMediaKeyEvent(eventDown)
            audioManager.dispatchMediaKeyEvent(eventUp)
        }
        subscribeCallBack.emitSuccess(lock)
    })

}


// Cancels message 102 while music plays, otherwise schedules it after 1.5 s
fun scheduleStopCheck() {
    val playing = isPlaying
    if (playing) {
        handler.removeMessages(102)
    } else {
        handler.sendEmptyMessageDelayed(102, 1500)
    }
}
}
