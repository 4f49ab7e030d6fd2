package adsdk

/**
 * The ad layer's debug log. Its messages are hidden strings, which are not decoded here, so
 * nothing is written.
 */
object AdLogger {
    @JvmStatic
    fun log(message: ByteArray, key: ByteArray) {
    }
}
