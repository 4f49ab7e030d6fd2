/*
 * Process-wide gates decide when an action may fire: CountGate passes every Nth call and TimeGate
 * at most once per interval. Both refuse VIP users outright, need AppConfig to report enabled, and
 * need the optional veto callback to return anything but true. Each gate is built lazily and keeps
 * unsynchronized mutable state.
 */
package app.audio.eq

import config.AppConfig

object PlaybackGuards {
    val MIN_PLAYBACK_DURATION: Long = 15 * 1000

    val primaryGate = lazy(LazyThreadSafetyMode.PUBLICATION) { CountGate(3, 2) }
    val throttleGate = lazy(LazyThreadSafetyMode.PUBLICATION) { TimeGate(MIN_PLAYBACK_DURATION) }
    val singleGate = lazy(LazyThreadSafetyMode.PUBLICATION) { CountGate(2, 0) }
    val quadGate = lazy(LazyThreadSafetyMode.PUBLICATION) { CountGate(4, 0) }
    val secondaryGate = lazy(LazyThreadSafetyMode.PUBLICATION) { CountGate(3, 2) }
    var lastCheckTime = 0L

    object GuardState {
        var count = 0
        var flag = false
    }

    interface Gate

    class CountGate(
        val minValue: Int = 1,
        val maxValue: Int = 1,
        val stepValue: Int = 1
    ) : Gate {
        var state = 0

        /**
         * Adds stepValue and wraps minValue+maxValue back to maxValue. For CountGate(3, 2) the
         * state goes 0→1, then 1→2 fires, then 3, 4, and 5→2 fires, so after the first hit it
         * passes every third call.
         */
        val mapper = { value: Int -> value.let { it + stepValue }.let { if (it == minValue + maxValue) maxValue else it } }

        fun tryAcquire(callback: (() -> Boolean)? = null): Boolean {
            if (billing.pay.VipManager.getInstance().isVip()) return false
            val next = mapper(state)
            next.takeIf { it == maxValue }?.let {
                // If playback, the callback or isReady refuses, state stays where it is and the
                // next call retries the same step.
                if (isPlaybackActive() && callback?.invoke() != true) {
                    if (AppConfig.getInstance().isReady()) state = it
                }
            } ?: run {
                state = next
            }
            return state == maxValue
        }
    }

    class TimeGate(
        val intervalMillis: Long,
        var lastTriggerTime: Long = System.currentTimeMillis(),
    ) : Gate {
        fun tryAcquire(callback: (() -> Boolean)? = null): Boolean {
            if (billing.pay.VipManager.getInstance().isVip()) return false
            // lastTriggerTime starts at construction, so the first pass comes at least one
            // interval after the gate is first used.
            if (System.currentTimeMillis() - lastTriggerTime > intervalMillis
                && isPlaybackActive() && callback?.invoke() != true
            ) {
                lastTriggerTime = System.currentTimeMillis()
                return true
            }
            return false
        }
    }

    fun isPlaybackActive(): Boolean = AppConfig.getInstance().isEnabled()

    fun isCheckDue(): Boolean {
        return System.currentTimeMillis() - lastCheckTime > 10 * 1000 && AppConfig.getInstance().isReady()
    }
}
