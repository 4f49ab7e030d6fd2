package app.billing.pay

/**
 * Stand-in for the app's hidden-string decoder; the callers also name it XorDecoder, Strings, EncodedStrings,
 * MTDeco and PayKey. It decodes nothing: every call returns an empty string.
 */
object StringDecoder {
    val decoder: StringDecoder get() = this

    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = ""
}
