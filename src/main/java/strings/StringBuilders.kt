/*
 * Makes a StringBuilder that starts with the given text, callable as a static method from Java.
 */
package strings

object StringBuilders {
    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)
}
