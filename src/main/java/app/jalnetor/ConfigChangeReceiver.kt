/*
 * Handles configuration change broadcasts. In portrait it calls show() again if a show was
 * requested. In landscape it calls CommonUtils.setGone on the overlay view, but only if that view
 * was already added.
 */
package app.jalnetor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.sidechannel.NotificationSideChannel.CommonUtils

internal class ConfigChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (OverlayManager.isPortrait()) {
            if (OverlayManager.isShowRequested) {
                OverlayManager.show()
            }
        } else if (OverlayManager.isShowRequested && OverlayManager.isViewAdded) {
            CommonUtils.setGone(OverlayManager.view)
        }
    }
}
