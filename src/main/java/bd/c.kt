/*
 * Ignores its throwable, passes b and c.c to d_2.h.set, then calls b.b.
 */
package bd

class c(@JvmField val b: d_2, @JvmField val c: d_2.a_2) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        d_2.h.set(b, c.c)
        b.b(c.c)
    }
}
