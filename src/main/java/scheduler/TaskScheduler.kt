/*
 * One shared executor that posts and cancels delayed tasks on the main thread's Handler.
 */
package scheduler

import android.os.Handler
import android.os.Looper

/**
 * Runs the ad layer's delayed tasks on the main thread.
 */
class TaskScheduler private constructor() {

    @JvmField
    val executor = Executor()

    class Executor {
        private val handler = Handler(Looper.getMainLooper())

        fun postDelayed(task: Runnable, delayMillis: Long) {
            handler.postDelayed(task, delayMillis)
        }

        fun cancel(task: Runnable?) {
            // Removes every pending post of this same Runnable instance; null is ignored, and a
            // task that already ran is unaffected.
            if (task != null) handler.removeCallbacks(task)
        }
    }

    companion object {
        private val instance = TaskScheduler()

        @JvmStatic
        fun getInstance() = instance
    }
}
