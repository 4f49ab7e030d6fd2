/*
 * Callback that ignores its throwable and calls b.b with the stored c.
 */
package bd

class e_2(@JvmField val b: d_2, @JvmField val c: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        b.b(c)
    }
}
