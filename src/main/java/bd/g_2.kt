/*
 * Function object that builds a new k from an id and the previous k, with zero as the third
 * argument; b holds one shared instance.
 */
package bd

class g_2 : ea.j(
    2,
    j::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), (Long, k) -> k {
    override fun invoke(id: Long, prev: k): k = k(id, prev, 0)

    companion object {
        @JvmField
        val b = g_2()
    }
}
