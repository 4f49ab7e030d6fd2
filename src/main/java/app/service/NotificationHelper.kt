package app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.audio.eq.EqPresetUtils
import com.basic.mvp.BasicMvpModel
import com.basic.vbeqlibrary.VBEQInstance
import base.BaseApplication
import com.obvevex.equalizer.sound.volume.R

/**
 * Handles notification creation and updates for the foreground service.
 */
object NotificationHelper {

    var remoteViews: RemoteViews? = null

    var builder: NotificationCompat.Builder? = null

    var switchOnIcon: Bitmap? = null

    var switchOffIcon: Bitmap? = null

    var notificationManager: NotificationManager? = null

    /**
     * Initialize the notification layout and channel.
     */
    fun initNotification(callback: (() -> Unit)?) {

        val context = BaseApplication.getContext()
        val resources = context.resources
        // This holds the package name, not a PackageManager; it is the channel id.
        val packageManager = context.packageName

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create NotificationChannel for Android O+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW keeps the persistent notification from making sound.
            NotificationChannel(packageManager, resources.getString(R.string.appNameNoTrans), NotificationManager.IMPORTANCE_LOW)
                .also {

                    notificationManager?.createNotificationChannel(it)
                }
        }

        // Must use the same channel id as the channel created above.
        builder = NotificationCompat.Builder(context, packageManager)

        // remoteViews stays null until the subscription runs, so withNotification keeps taking the
        // init path until then.
        BasicMvpModel.subscribe(NotificationSetupLambda(context, callback))
    }

    /**
     * Update the notification with the latest settings.
     *
     * @return The updated [Notification] instance.
     *
     * Should only be invoked after init is complete.
     */
    fun updateNotification(): Notification? {

        remoteViews?.apply {

            // Update switch icon
            (if (VBEQInstance.isEnabled) switchOnIcon else switchOffIcon)?.also {

                setImageViewBitmap(R.id.iv_eq_switch, it)
            }

            // Update preset name
            val presetName = VBEQInstance.currentPreset?.let { EqPresetUtils.presetDisplayName(it) } ?: ""
            setTextViewText(R.id.tv_eq_preset, presetName)

            // Update virtualizer and bass data
            val bassText = (if (VBEQInstance.isEnabled) VBEQInstance.bassStrength / 10 else 0).toString() + "%"
            setTextViewText(R.id.tv_bass, bassText)
            val virtualizerText = (if (VBEQInstance.isEnabled) VBEQInstance.virtualizerStrength / 10 else 0).toString() + "%"
            setTextViewText(R.id.tv_virtualizer, virtualizerText)
        }

        // Rebuild and notify with new [RemoteViews]
        builder?.build()?.let {
            it.flags = it.flags or Notification.FLAG_ONLY_ALERT_ONCE
            // A failing notify is swallowed; the built notification is still returned.
            runCatching {
                notificationManager?.notify(2333, it)
            }
            return it
        }
        // Null when init has not created the builder yet.
        return null
    }

     /**
      * Updates the notification, initializing it first if needed, and passes it to [callback].
      */
    fun withNotification(callback: ((Notification?) -> Unit)? = null) {

        if (remoteViews != null && builder != null) {

            // With no callback, this still rebuilds and posts the notification.
            callback?.invoke(updateNotification()) ?: updateNotification()
        }
        else {

            initNotification(NotificationCallbackLambda(callback))
        }
    }
}
