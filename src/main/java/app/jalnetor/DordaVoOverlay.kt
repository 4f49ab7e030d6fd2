package app.jalnetor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager

/** Counts the app's started activities: none started means the app is in the background. */
private object ForegroundTracker : Application.ActivityLifecycleCallbacks {
    var started = 0

    override fun onActivityStarted(activity: Activity) {
        started++
        DordaVoConfig.onPlayingStateChanged()
    }

    override fun onActivityStopped(activity: Activity) {
        started = (started - 1).coerceAtLeast(0)
        DordaVoConfig.onPlayingStateChanged()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}

/** Registered by App, so the border over other apps follows the app going to and from the background. */
val DordaVoConfig.activityCallbacks: Application.ActivityLifecycleCallbacks get() = ForegroundTracker

/** Shows the border over other apps when [DordaVoConfig.enabledCheck] allows it, else takes it away. */
fun DordaVoConfig.onPlayingStateChanged() {
    if (enabledCheck?.invoke(ForegroundTracker.started == 0) == true) OverlayManager.show() else release()
}

fun DordaVoConfig.SessionTracker.onPageResumed() = DordaVoConfig.onPlayingStateChanged()

/** Takes the border over other apps off the screen. */
fun DordaVoConfig.release() {
    OverlayManager.isShowRequested = false
    if (OverlayManager.isViewAdded) {
        OverlayManager.isViewAdded = false
        val windowManager = hostView().context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        runCatching { windowManager.removeView(OverlayManager.view) }
    }
}
