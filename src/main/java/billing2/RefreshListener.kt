/*
 * A pair of no-argument hooks for the start and the finish of a refresh.
 */
package billing2

interface RefreshListener {
    fun onStart()
    fun onFinish()
}
