/*
 * Zero-argument function object whose invoke body is empty and returns immediately.
 */
package app.audio.eq

object NoOpActionD : () -> Unit {
    override fun invoke() {
    }
}
