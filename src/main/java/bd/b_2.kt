/*
 * Callback that ignores its throwable and calls b.b with c.c.
 */
package bd

class b_2(@JvmField val b: d_2, @JvmField val c: d_2.a_2) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        b.b(c.c)
    }
}
