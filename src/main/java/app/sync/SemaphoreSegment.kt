package app.sync

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import yc.x_2

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : x_2<SemaphoreSegment>(id, prev, pointers) {
    val segments = AtomicReferenceArray<Any>(segmentSize)

    override fun i(): Int = segmentSize

    override fun j(index: Int, cause: Throwable?, context: CoroutineContext) {
        segments.set(index, cancelledMarker)
        k()
    }

    override fun toString() = "SemaphoreSegment[id=$e, hashCode=${hashCode()}]"
}
