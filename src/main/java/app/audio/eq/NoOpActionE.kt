/*
 * Zero-argument function object; calling it has no effect and returns Unit.
 */
package app.audio.eq

object NoOpActionE : () -> Unit {
    override fun invoke() {
    }
}
