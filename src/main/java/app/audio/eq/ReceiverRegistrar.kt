/*
 * Registers broadcast receivers with the app context for audio-effect session events and for many
 * music players' track broadcasts, then signals completion. Receivers and intent filters are built
 * as two parallel lists and paired strictly by index, so the nth receiver hears only the nth
 * filter's actions. Before any registration, a PlaybackEventForwarder joins PlaybackService's
 * listeners so track changes reach the EventBus. Each registration is tried on its own, and
 * success is emitted whether registration happened, partly failed or was skipped.
 */
package app.audio.eq

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.basic.mvp.BasicMvpModel
import com.basic.playingmusiclistenerlibrary.receiver.AmazonReceiver
import com.basic.playingmusiclistenerlibrary.receiver.AndroidMusicReceiver
import com.basic.playingmusiclistenerlibrary.receiver.HTCReceiver
import com.basic.playingmusiclistenerlibrary.receiver.HuaweiReceiver
import com.basic.playingmusiclistenerlibrary.receiver.JrtStudioReceiver
import com.basic.playingmusiclistenerlibrary.receiver.LGReceiver
import com.basic.playingmusiclistenerlibrary.receiver.MIUIReceiver
import com.basic.playingmusiclistenerlibrary.receiver.MusixmatchReceiver
import com.basic.playingmusiclistenerlibrary.receiver.MyTMusicReceiver
import com.basic.playingmusiclistenerlibrary.receiver.PlayerProReceiver
import com.basic.playingmusiclistenerlibrary.receiver.PowerAmpReceiver
import com.basic.playingmusiclistenerlibrary.receiver.RdioMusicReceiver
import com.basic.playingmusiclistenerlibrary.receiver.SEMCReceiver
import com.basic.playingmusiclistenerlibrary.receiver.SamsungReceiver
import com.basic.playingmusiclistenerlibrary.receiver.ScrobbleDroidReceiver
import com.basic.playingmusiclistenerlibrary.receiver.SpotifyReceiver
import com.basic.playingmusiclistenerlibrary.receiver.WalkmanReceiver
import com.obvevex.equalizer.sound.volume.App
import playback.PlaybackService
import session.AudioSessionReceiver
import utils.reportError

/**
 * Uses the App only as the registration context. Each invoke builds new receivers and adds another
 * forwarder.
 */
class ReceiverRegistrar(
    private val app: App
) : (BasicMvpModel.SuccessEmitter<Any>) -> Unit {
    override fun invoke(emitter: BasicMvpModel.SuccessEmitter<Any>) {
        val context = app

        // There are 18 receivers, and their order must match the filters list below.
        // AudioSessionReceiver is one shared object, while every other entry is a fresh instance
        // per call.
        val receivers = ArrayList<BroadcastReceiver>().apply {
            //          初始化广播接收者对象
            add(AudioSessionReceiver)
            add(AndroidMusicReceiver())
            add(AmazonReceiver())
            add(HuaweiReceiver())
            add(HTCReceiver())
            add(MIUIReceiver())
            add(JrtStudioReceiver())
            add(LGReceiver())
            add(MyTMusicReceiver())
            add(WalkmanReceiver())
            add(PowerAmpReceiver())
            add(SpotifyReceiver())
            add(MusixmatchReceiver())
            add(PlayerProReceiver())
            add(SamsungReceiver())
            add(RdioMusicReceiver())
            add(ScrobbleDroidReceiver())
            add(SEMCReceiver())
        }

        // There are 18 filters, one per receiver by position: index 0 gives AudioSessionReceiver
        // the effect-session actions, index 1 gives AndroidMusicReceiver the com.android.music
        // actions, and so on. Inserting or removing a filter without its receiver shifts every
        // later pairing.
        val filters = ArrayList<IntentFilter>().apply {
//          初始化意图过滤器对象
//          intentFilter是我们广播的关键之一,他跟receiver是一对一对的
            add(IntentFilter().apply {
                // These are the platform AudioEffect broadcasts that players send when they open
                // or close an audio session for effects.
                addAction("android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION")
                addAction("android.media.action.CLOSE_AUDIO_EFFECT_CONTROL_SESSION")
            })
            add(IntentFilter().apply {
                // Most filters follow a per-player pattern of metachanged and playbackcomplete,
                // and a receiver sees only the actions in its own filter.
                addAction("com.android.music.metachanged")
                addAction("com.android.music.playbackcomplete")
            })
            add(IntentFilter().apply {
                addAction("com.amazon.mp3.metachanged")
                addAction("com.amazon.mp3.playbackcomplete")
            })
            add(IntentFilter().apply {
                addAction("com.android.mediacenter.metachanged")
                addAction("com.android.mediacenter.playbackcomplete")
            })
            add(IntentFilter().apply {
                addAction("com.htc.music.metachanged")
                addAction("com.htc.music.playbackcomplete")
            })
            add(IntentFilter().apply {
                addAction("com.miui.player.metachanged")
                addAction("com.miui.player.playbackcomplete")
            })
            // Two package prefixes share this filter, so JrtStudioReceiver hears both players'
            // broadcasts.
            add(IntentFilter().apply {
                addAction("com.jrtstudio.music.metachanged")
                addAction("com.jrtstudio.music.playbackcomplete")
                addAction("com.jrtstudio.AnotherMusicPlayer.metachanged")
                addAction("com.jrtstudio.AnotherMusicPlayer.playbackcomplete")
            })
            // LGReceiver also gets transport actions such as play, pause, next and stop, not only
            // track changes.
            add(IntentFilter().apply {
                addAction("com.lge.music.metachanged")
                addAction("com.lge.music.endofplayback")
                addAction("com.lge.media.musicflow.action.MEDIA_PLAY_PAUSE")
                addAction("com.lge.media.musicflow.action.MEDIA_PLAY")
                addAction("com.lge.media.musicflow.action.MEDIA_PAUSE")
                addAction("com.lge.media.musicflow.action.MEDIA_CLOSE")
                addAction("com.lge.media.musicflow.action.MEDIA_NEXT")
                addAction("com.lge.media.musicflow.action.MEDIA_STOP")
                addAction("com.lge.media.musicflow.action.MEDIA_PRE")
            })
            add(IntentFilter().apply {
                addAction("com.real.IMP.metachanged")
                addAction("com.real.IMP.playbackcomplete")
            })
            // This filter is at index 9 and goes to WalkmanReceiver.
            add(IntentFilter().apply {
                addAction("com.sonyericsson.music.TRACK_COMPLETED")
                addAction("com.sonyericsson.music.playbackcontrol.ACTION_SKIPPED")
                addAction("com.sonyericsson.music.playbackcontrol.ACTION_PAUSED")
                addAction("com.sonyericsson.music.playbackcontrol.ACTION_TRACK_STARTED")
            })

            add(IntentFilter().apply {
                addAction("com.android.music.metachanged")
                addAction("com.android.music.playbackcomplete")
            })

            add(IntentFilter().apply {
                addAction("com.spotify.mobile.android.metadatachanged")
                addAction("com.spotify.mobile.android.playbackstatechanged")
                addAction("com.spotify.mobile.android.playbackcomplete")
                addAction("com.spotify.music.metadatachanged")
                addAction("com.spotify.music.playbackstatechanged")
                addAction("com.spotify.music.playbackcomplete")
            })

            add(IntentFilter().apply {
                addAction("com.musixmatch.android.lyrify.metachanged")
                addAction("com.musixmatch.android.lyrify.playbackcomplete")
            })

            add(IntentFilter().apply {
                addAction("com.tbig.playerprotrial.metachanged")
                addAction("com.tbig.playerprotrial.playbackcomplete")
            })

            // Samsung players use several action prefixes, so SamsungReceiver's filter lists all
            // of them.
            add(IntentFilter().apply {
                addAction("com.samsung.sec.android.metachanged")
                addAction("com.samsung.sec.android.playbackcomplete")
                addAction("com.samsung.sec.android.MusicPlayer.playbackcomplete")
                addAction("com.samsung.music.metachanged")
                addAction("com.samsung.music.playbackcomplete")
                addAction("com.samsung.sec.metachanged")
                addAction("com.samsung.sec.android.MusicPlayer.metachanged")
                addAction("com.samsung.sec.playbackcomplete")
                addAction("com.samsung.MusicPlayer.metachanged")
                addAction("com.samsung.MusicPlayer.playbackcomplete")
            })

            // These are single-action filters, for RdioMusicReceiver here and
            // ScrobbleDroidReceiver next.
            add(IntentFilter().apply { addAction("com.rdio.android.metachanged") })

            add(IntentFilter().apply { addAction("net.jjc1138.android.scrobbler.action.MUSIC_STATUS") })

            // This is the last filter, index 17, and it pairs with SEMCReceiver.
            add(IntentFilter().apply {
                addAction("com.sonyericsson.music.playbackcomplete")
                addAction("com.sonyericsson.music.metachanged")
                addAction("com.sonyericsson.music.playbackcontrol.ACTION_PLAYBACK_PLAY")
                addAction("com.sonyericsson.music.playbackcontrol.ACTION_PLAYBACK_PAUSE")
            })
        }

        // The size check protects the index pairing. If the lists differ in length, nothing is
        // registered, no forwarder is added, and success is still emitted below.
        if (receivers.isNotEmpty() && filters.size == receivers.size) {
            // It is added before any registration, so it stays listed even if every
            // registerReceiver call throws.
            PlaybackService.listeners.add(PlaybackEventForwarder())
            // 注册广播接收器
            for ((i, it) in receivers.withIndex()) {
                // Each registration has its own try, so a failing receiver is reported and the
                // loop goes on with the rest.
                try {
                    // Other apps send these broadcasts.
                    ContextCompat.registerReceiver(context, it, filters[i], ContextCompat.RECEIVER_EXPORTED)
                } catch (t: Throwable) {
                    t.reportError()
                }
            }
        }
        // A fresh object is the success value, so callers learn nothing about which registrations
        // failed.
        emitter.emitSuccess(Any())
    }
}
