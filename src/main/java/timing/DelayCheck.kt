package timing

import ads.SplashAdWaiter
import android.os.Handler

/**
 * Checks every second whether the splash may go on: its ad is ready, or [timeout] ms have passed
 * since [startMillis].
 */
class DelayCheck(
    private val waiter: SplashAdWaiter,
    private val startMillis: Long,
    private val timeout: Long,
    private val handler: Handler
) : Runnable {
    override fun run() {
        if (waiter.isReady() || System.currentTimeMillis() - startMillis >= timeout) {
            waiter.finish()
        } else {
            handler.postDelayed(this, 1000L)
        }
    }
}
