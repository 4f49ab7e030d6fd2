/*
 * Fills in NotificationHelper's shared state when BasicMvpModel emits: the switch bitmaps, the
 * builder options, a launch intent and the custom RemoteViews with close and switch broadcasts. It
 * writes straight into NotificationHelper's fields, so initNotification must assign the builder
 * first; otherwise every builder call is skipped. The callback runs last, after remoteViews
 * exists, so updateNotification can then draw into the views. The emitter argument is not used.
 */
package app.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.sidechannel.NotificationSideChannel.CommonUtils
import com.basic.mvp.BasicMvpModel
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.ui.activity.SplashActivity

/**
 * Sets up the notification icons, builder options and custom views, then runs [callback].
 */
class NotificationSetupLambda(private val context: Context, private val callback: (() -> Unit)?) : ((BasicMvpModel.SuccessEmitter<Any>) -> Unit) {

    override fun invoke(emitter: BasicMvpModel.SuccessEmitter<Any>) {

        // Both bitmaps are cached so updateNotification can swap the switch image without
        // reloading drawables; a missing drawable leaves its field null.
        NotificationHelper.switchOnIcon = ContextCompat.getDrawable(context, R.drawable.pic_el_open)?.let { drawable ->
            CommonUtils.drawableToBitmap(drawable)
        }
        NotificationHelper.switchOffIcon = ContextCompat.getDrawable(context, R.drawable.pic_el_switch_open)?.let { drawable ->
            CommonUtils.drawableToBitmap(drawable)
        }

        // Null vibration and sound, together with setDefaults(0) and only-alert-once below, keep
        // each refresh silent.
        NotificationHelper.builder?.setVibrate(null)
        NotificationHelper.builder?.setSound(null)

        // Notification LED lights
        NotificationHelper.builder?.setLights(0, 0, 0)

        NotificationHelper.builder?.setSmallIcon(R.drawable.ic_launcher_noti_small)
        // The launcher icon is rendered as a bitmap 48dp square, converted to pixels.
        val largeIcon = ContextCompat.getDrawable(context, R.mipmap.ic_launcher)?.let { drawable ->
            CommonUtils.drawableToBitmap(drawable, CommonUtils.dpToPixels(48f).toInt(), CommonUtils.dpToPixels(48f).toInt()) }
        NotificationHelper.builder?.setLargeIcon(largeIcon)

        NotificationHelper.builder?.setAutoCancel(false)
        NotificationHelper.builder?.setOnlyAlertOnce(true)
        NotificationHelper.builder?.setOngoing(true)
        NotificationHelper.builder?.setDefaults(0)
        NotificationHelper.builder?.setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // Allow the user to open the app from the notification
        val intent = Intent(context, SplashActivity::class.java)
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        // Android 12+ requires an explicit mutability flag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        NotificationHelper.builder?.setContentIntent(PendingIntent.getActivity(context, 0, intent, flag))

        // Set custom notification layout views
        NotificationHelper.remoteViews = RemoteViews(context.packageName, R.layout.layout_notification)
        NotificationHelper.builder?.setCustomContentView(NotificationHelper.remoteViews)

        NotificationHelper.remoteViews?.apply {

            // Both broadcasts use request code 0 but different actions, so they stay distinct
            // PendingIntents; setPackage keeps delivery inside this app, where
            // ControlActionReceiver matches these actions.
            setOnClickPendingIntent(R.id.iv_notification_close, PendingIntent.getBroadcast(context, 0,
                Intent("intent_action_close").setPackage(context.packageName), flag))

            setOnClickPendingIntent(R.id.iv_eq_switch, PendingIntent.getBroadcast(context, 0,
                Intent("intent_action_switch").setPackage(context.packageName), flag))
        }

        // Runs only after remoteViews is assigned, so updateNotification finds it non-null.
        callback?.invoke()
    }
}
