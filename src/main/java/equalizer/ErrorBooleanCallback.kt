/*
 * Reports any error as false to the Boolean callback, if one was given.
 */
package equalizer

class ErrorBooleanCallback(private val callback: ((Boolean) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback?.let { it(false) }
    }
}
