/*
 * Listens to active media sessions and reports the current track's title and artist. When the
 * notification-listener permission check passes, registerSessionListener subscribes to session
 * changes, reports the metadata each current session already holds and attaches one shared
 * MediaController.Callback to every session. Each metadata report stores a MusicInfoBean in the
 * companion's musicInfo and launches SendMusicInfoCoroutine on Dispatchers.Default, cancelling the
 * previous job so only the newest report's job stays live. onDestroy cancels that job, removes the
 * session listener and unregisters the callback from the last known sessions.
 */
package com.obvevex.equalizer.sound.volume.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.model.MusicInfoBean
import app.service.SendMusicInfoCoroutine
import permission.PermissionUtils
import com.obvevex.equalizer.sound.volume.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MusicInfoService : android.service.notification.NotificationListenerService() {
    /**
     * Holds only the latest report's coroutine; reportTrackInfo cancels it before replacing it.
     */
    private var updateJob: Job? = null
    private var activeSessions: List<MediaController>? = null
    /**
     * A single callback instance is shared by every session. It is created on the first
     * registerMetadataCallbacks call and reused afterwards.
     */
    private var metadataCallback: MediaController.Callback? = null
    private var sessionsListener: MediaSessionManager.OnActiveSessionsChangedListener? = null

    override fun onDestroy() {
        updateJob?.cancel()
        updateJob = null
        sessionsListener?.let {
            (getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager)
                .removeOnActiveSessionsChangedListener(it)
        }
        sessionsListener = null
        // Unregisters only from the sessions in the most recent activeSessions list.
        metadataCallback?.let { callback ->
            activeSessions?.forEach { it.unregisterCallback(callback) }
        }
        super.onDestroy()
    }

    override fun onListenerDisconnected() {
        // requestRebind exists only from API 24, so on older devices a disconnect is left as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requestRebind(ComponentName(this, MusicInfoService::class.java))
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
    }

    /**
     * Runs from onCreate and from every onStartCommand. Removing the earlier listener first keeps
     * exactly one session listener registered, however many times it runs.
     */
    private fun registerSessionListener() {
        val manager =
            getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        val componentName = ComponentName(this, MusicInfoService::class.java)

        // 监听活动会话变化
        sessionsListener?.let { manager.removeOnActiveSessionsChangedListener(it) }
        sessionsListener =
            object : MediaSessionManager.OnActiveSessionsChangedListener {
                override fun onActiveSessionsChanged(controllers: MutableList<MediaController>?) {
                    // The body runs once per controller, and each pass stores the same list and
                    // re-registers callbacks: three controllers mean three registration passes. A
                    // null or empty list leaves activeSessions unchanged.
                    controllers?.forEach {
                        synchronized(this) {
                            activeSessions = controllers
                            registerMetadataCallbacks()
                        }
                    }
                }
            }
        // The non-null assertion holds because the listener was assigned just above.
        manager.addOnActiveSessionsChangedListener(sessionsListener!!, componentName)
        // 获取当前活动会话并注册回调
        synchronized(this) {
            // getActiveSessions throws SecurityException unless this component is an enabled
            // notification listener. In onCreate that exception is caught by the surrounding try.
            activeSessions = manager.getActiveSessions(componentName)
            activeSessions?.forEach {
                // Each session that has metadata is reported in turn. Because every report
                // replaces musicInfo and cancels the prior job, only the last session's report
                // stays live.
                it.metadata?.let { metadata ->
                    reportTrackInfo(metadata)
                }
            }
            registerMetadataCallbacks()
        }
    }

    /**
     * Requires activeSessions to be non-null. Both callers assign it before calling.
     */
    private fun registerMetadataCallbacks() {
        activeSessions!!.forEach {
            if (metadataCallback == null) {
                metadataCallback = object : MediaController.Callback() {
                    // Playback state changes are ignored; only metadata changes lead to a report.
                    override fun onPlaybackStateChanged(state: PlaybackState?) {
                    }

                    override fun onMetadataChanged(metadata: MediaMetadata?) {
                        metadata?.let {
                            reportTrackInfo(metadata)
                        }
                    }

                }
            }
            metadataCallback?.let { mLBCallback ->
                it.registerCallback(mLBCallback)
            }
        }
    }

    /**
     * Title and artist may each be null when the metadata lacks them. musicInfo is updated at
     * once, before the coroutine runs. The previous job is cancelled before the new one starts,
     * with a default delay of 400 ms passed on.
     */
    private fun reportTrackInfo(metadata: MediaMetadata, delayed: Long = 400L) {
        val str1 = metadata.getString(MediaMetadata.METADATA_KEY_TITLE)
        val str2 = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST)
        val musicInfoBean = MusicInfoBean(str1, str2)
        musicInfo = musicInfoBean
        updateJob?.cancel()
        updateJob = GlobalScope.launch(Dispatchers.Default) {
            SendMusicInfoCoroutine(delayed, musicInfoBean).run()
        }
    }

    override fun onCreate() {
        super.onCreate()
        try {
            if (PermissionUtils.hasPermission(
                    App.getAppContext(),
                    android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE
                )
            ) {
                // Skips registration when sessions are already held. Any exception from the check
                // or the registration is only printed.
                if (activeSessions == null) {
                    registerSessionListener()
                }
            }
        } catch (e: Exception) {
            e?.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (PermissionUtils.hasPermission(
                App.getAppContext(),
                android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE
            )
        ) {
            // Runs on every start without the activeSessions check in onCreate; the listener is
            // still replaced, not added again.
            registerSessionListener()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The last song the sessions told of, for a mini player made after it arrived. */
        var musicInfo: MusicInfoBean? = null
    }
}
