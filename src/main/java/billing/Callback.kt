/*
 * Generic listener that receives one result value of type T.
 */
package billing

interface Callback<T> {
    fun onResult(any: T)
}
