/*
 * Room entity that keeps a list of color ints in two linked forms: an int array and a pipe-joined
 * string. Only the string is stored as a column. Setting colors rebuilds loopColors and the
 * string. Setting the string parses it back into colors. Each setter writes the other form only
 * when the content differs, so the two setters stop after one round trip.
 */
package app.dordavo.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class DordaVoColorGroup {
    @Ignore
    var colors = intArrayOf()
        set(colors) {
            field = colors
            // Same colors with the first one repeated at the end
            loopColors = if (colors.isEmpty()) {
                intArrayOf()
            } else {
                // Colors [1, 2, 3] give loopColors [1, 2, 3, 1].
                intArrayOf(*colors, colors[0])
            }
            val colorGroupString = colors.joinToString("|")
            if (this.colorGroupString != colorGroupString) {
                this.colorGroupString = colorGroupString
            }
        }
    @Ignore
    var loopColors = intArrayOf()
        private set

    var name = ""
    @PrimaryKey(autoGenerate = true)
    var id = 0L
    var colorType = 0

    var colorGroupString: String? = null
        set(value) {
            field = value
            // This throws on a null value; "1|2" parses to [1, 2] and "" parses to an empty array.
            val colors = parseColorGroup(value!!)
            if (!this.colors.contentEquals(colors)) {
                this.colors = colors
            }
        }

    constructor(id: Long, name: String, colorType: Int, colorGroupString: String?) {
        this.id = id
        this.name = name
        this.colorType = colorType
        // A null string is never assigned, so colors and loopColors stay empty.
        colorGroupString?.let {
            this.colorGroupString = colorGroupString
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DordaVoColorGroup) return false
        if (id != other.id) return false
        if (!colors.contentEquals(other.colors)) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash uses only id, which stays consistent with equals because equal objects always
        // share an id.
        return id.hashCode()
    }

    override fun toString(): String {
        return "DordaVoColorGroup{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", colorType=" + colorType +
                ", colorGroupString='" + colorGroupString + '\'' +
                '}'
    }

    companion object {

        fun parseColorGroup(colorGroupString: String): IntArray {
            return if (colorGroupString.isEmpty()) {
                intArrayOf()
            } else {
                // Any piece that is not an integer makes toInt throw NumberFormatException.
                colorGroupString.split("|").map { it.toInt() }.toIntArray()
            }
        }
    }
}
