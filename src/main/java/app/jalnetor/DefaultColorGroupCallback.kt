/*
 * Guarantees the wrapped callback a colour group. A non-null group passes straight through, and
 * null is replaced by a group built from the default colours, with id 0 and colour type 0.
 */
package app.jalnetor

import app.dordavo.model.DordaVoColorGroup

internal class DefaultColorGroupCallback(
    private val callback: Function1<DordaVoColorGroup, Unit>
) : Function1<DordaVoColorGroup?, Unit> {

    override fun invoke(colorGroup: DordaVoColorGroup?) {
        val result = colorGroup
            // 没有颜色组时，用默认颜色拼成一个
            ?: run {
                val defaultColors = DordaVoConfig.SessionTracker.Defaults.colors
                // Puts a pipe only between entries, so default colours 1, 2, 3 give "1|2|3" with
                // no leading or trailing pipe.
                val stringBuilder = StringBuffer()
                for (color in defaultColors) {
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.append("|")
                    }
                    stringBuilder.append(color)
                }
                val joinedColors = stringBuilder.toString()

                DordaVoColorGroup(
                    id = 0L, name = "", colorType = 0, colorGroupString = joinedColors
                )
            }

        callback.invoke(result)
    }
}
