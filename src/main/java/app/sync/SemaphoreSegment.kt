/*
 * A segment holds segmentSize semaphore slots in an atomic array; cancelling a waiter stamps its
 * slot with cancelledMarker and reports the freed slot to the base Segment's cleanup accounting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.Segment

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    val segments = AtomicReferenceArray<Any>(segmentSize)

    override val numberOfSlots: Int get() = segmentSize

    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        segments.set(index, cancelledMarker)
        onSlotCleaned()
    }

    override fun toString() = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
