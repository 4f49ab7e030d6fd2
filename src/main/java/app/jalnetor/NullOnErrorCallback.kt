/*
 * Turns any error into a null result, for callbacks that accept a missing colour group.
 */
package app.jalnetor

import app.dordavo.model.DordaVoColorGroup

internal class NullOnErrorCallback(
    private val callback: (DordaVoColorGroup?) -> Unit,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        callback.invoke(null)
    }
}
