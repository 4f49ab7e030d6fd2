/*
 * Runs once notification setup finishes: it refreshes the notification and passes it to the
 * callback, if one is given.
 */
package app.service

import android.app.Notification

class NotificationCallbackLambda(private val callback: ((Notification?) -> Unit)?) : () -> Unit {

    override fun invoke() {

        callback?.invoke(NotificationHelper.updateNotification()) ?: NotificationHelper.updateNotification()
    }
}
