/*
 * Runs as a bound service that ties the equalizer engine to broadcasts, a foreground notification
 * and delayed handler messages. onCreate registers one receiver for the close, switch and
 * volume-change actions. The binder lets clients record whether they are bound and ask for the
 * foreground notification, which is started only while isForeground is false. Engine changes reach
 * volumeListener, which queues message 101 on the shared handler. onDestroy and onTaskRemoved both
 * end in stopForegroundControl, which drops pending 101 messages, cancels the notification and
 * clears isForeground.
 */
package com.obvevex.equalizer.sound.volume.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.IBinder
import app.binder.ServiceBinder
import app.jalnetor.DordaVoConfig
import app.jalnetor.release
import app.service.ControlActionReceiver
import app.service.ForegroundServiceStarter
import app.service.HandlerCallback
import app.service.NotificationHelper
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.withoutbinding.SafeHandler
import androidx.core.content.ContextCompat
import base.BaseApplication

class ControlService : Service() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * With PUBLICATION mode the initializer may run more than once under concurrent first access,
     * but every caller gets the same published instance.
     */
    internal val handler: SafeHandler by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SafeHandler(this, HandlerCallback(this))
    }

    /**
     * Loudness changes are ignored. Any other change schedules message 101 half a second later.
     * When not in the foreground, this happens only while the equalizer is on.
     */
    internal val volumeListener: (VBEQInstance.Config.ChangeType) -> Unit = { type ->
        if (type != VBEQInstance.Config.ChangeType.Loudness) {
            if (!isForeground) {
                if (VBEQInstance.isEnabled) {
                    handler.sendEmptyMessageDelayed(101, 500)
                }
            } else {
                handler.sendEmptyMessageDelayed(101, 500)
            }
        }
    }
    /**
     * The receiver is created on first use in onCreate and is registered and unregistered only
     * through the isReceiverRegistered guard.
     */
    private val volumeReceiver: ControlActionReceiver by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ControlActionReceiver(this)
    }
    /**
     * Keeps registration to one per service instance, so onDestroy never calls unregisterReceiver
     * on a receiver that was never registered; that call would throw IllegalArgumentException.
     */
    private var isReceiverRegistered = false
    internal var isBound: Boolean = false
    internal var isForeground = false
    private var audioManager: AudioManager? = null
    /**
     * 0 means "not read yet". A stream maximum of 0 or a failed read leaves it at 0, so the next
     * getMaxVolume call queries again.
     */
    private var maxVolume = DEFAULT_VALUE
    /**
     * Caches the AudioManager on the first successful lookup. If the system service is null or of
     * another type, it returns null and tries again on the next call.
     */
    fun getAudioManager(): AudioManager? {
        if (audioManager == null) {
            val obtainServiceBinder = getSystemService(Context.AUDIO_SERVICE)
            if (obtainServiceBinder != null) {
                if (obtainServiceBinder is AudioManager) {
                    audioManager = obtainServiceBinder
                }
            }
        }
        return audioManager
    }

    /**
     * Example: if the music stream maximum is 15, the first call stores 15 and later calls return
     * it without a query. Any exception from the AudioManager is swallowed by runCatching and
     * yields 0.
     */
    fun getMaxVolume(): Int {
        if (maxVolume == DEFAULT_VALUE) {
            val result = runCatching {
                getAudioManager()?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: DEFAULT_VALUE
            }
            maxVolume = result.getOrNull() ?: DEFAULT_VALUE
        }
        return maxVolume
    }

    private fun getHandler(): SafeHandler {
        return handler
    }

    /**
     * Set to null in onDestroy, so any onBind after destruction returns null.
     */
    private var binder: IBinder? = object : ServiceBinder.Binder() {
        override fun onRequestForeground() {
            if (!isForeground) {
                NotificationHelper.withNotification(ForegroundServiceStarter(this@ControlService))
            }
        }

        override fun onBoundChanged(boolean: Boolean) {
            isBound = boolean
        }
    }

    override fun onBind(intent: Intent?): IBinder? = binder

    override fun onCreate() {
        super.onCreate()
        if (!isReceiverRegistered) {
            isReceiverRegistered = true
            val filter = IntentFilter()
            filter.addAction("intent_action_close")
            filter.addAction("intent_action_switch")
            filter.addAction("android.media.VOLUME_CHANGED_ACTION")
            // The receiver is registered not exported, and ContextCompat applies that flag on
            // every API level.
            ContextCompat.registerReceiver(this, volumeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing every pending message here keeps a delayed 101 from running on a destroyed
        // service.
        handler.removeCallbacksAndMessages(null)
        if (VBEQInstance.listeners.contains(volumeListener)) {
            VBEQInstance.listeners.remove(volumeListener)
        }
        DordaVoConfig.release()
        binder = null
        if (isReceiverRegistered) {
            isReceiverRegistered = false
            unregisterReceiver(volumeReceiver)
        }
        // Also called from onTaskRemoved; running it twice only repeats the cancel and stop calls.
        stopForegroundControl()
    }

    /**
     * 从最近任务列表清理到vbeq Service
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Only a root intent with ACTION_MAIN triggers this cleanup. The equalizer is switched off.
        // If the saved volume-booster percent is above 100, it is set to 100 and a Loudness message
        // is sent through the engine handler when there is one.
        if (Intent.ACTION_MAIN == rootIntent?.action) {
            VBEQInstance.Settings.setEnabled(false)
            // Example: a saved percent of 150 is cut to 100, while a percent of 100 or less is
            // left as it is.
            if (VBEQInstance.getVbPercent() > 100) {
                VBEQInstance.setLoudness(100)
                VBEQInstance.handler?.let { handler ->
                    val message = handler.obtainMessage()
                    message.obj = VBEQInstance.Config.ChangeType.Loudness
                    handler.sendMessage(message)
                }
            }
            stopForegroundControl()
            DordaVoConfig.release()
        }
    }

    /**
     * Shared teardown for onDestroy and onTaskRemoved. It removes pending 101 messages first so
     * none re-posts the notification after it is cancelled. It then creates the
     * NotificationManager if none exists yet, cancels notification 2333, stops foreground with its
     * notification removed and marks the service as not foreground.
     */
    internal fun stopForegroundControl() {
        getHandler().removeMessages(101)
        if (NotificationHelper.notificationManager == null) {
            NotificationHelper.notificationManager =
                BaseApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        NotificationHelper.notificationManager?.cancel(2333)
        stopForeground(true)
        isForeground = false
    }
}
