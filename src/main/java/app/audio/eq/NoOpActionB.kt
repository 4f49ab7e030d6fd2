/*
 * Zero-argument function object; invoking it does nothing and returns Unit.
 */
package app.audio.eq

object NoOpActionB : () -> Unit {
    override fun invoke() {
    }
}
