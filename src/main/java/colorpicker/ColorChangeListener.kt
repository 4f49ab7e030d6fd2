package colorpicker

/**
 * Told the colour a colour picker shows whenever it changes; fromUser when a touch changed it.
 */
interface ColorChangeListener {
    fun onColorChanged(color: Int, fromUser: Boolean)
}
