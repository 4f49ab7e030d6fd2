/*
 * Converts a list of equalizer parameters to and from one text value for Room. Entries are joined
 * by '#', and each entry holds frequency, gain and an enabled mark, separated by '|'.
 */
package app.equalizer.db

import androidx.room.TypeConverter
import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import k6.ErrorReporter

class EqParameterConverters {


    @TypeConverter
    fun toEqParameters(data: String): List<EqParameter> {
        val list = mutableListOf<EqParameter>()
        data.split("#").forEach { data1 ->
            val split = data1.split("|")
            // Entries with fewer than three fields are skipped, so an empty string gives an empty
            // list; an entry whose numbers fail to parse is reported and skipped.
            if (split.size > 2)
                try {
                    val frequency = split[0].toFloat()
                    val gain = split[1].toFloat()
                    val checked = split[2] == "+"
                    list.add(EqParameter(frequency, gain, checked))
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                }


        }
        return list
    }

    @TypeConverter
    fun fromEqParameters(data: List<EqParameter>): String {
        return StringBuffer().apply {
            var needSeparator = false
            data.forEach { eqParameter ->
                if (needSeparator)
                    append("#")
                // A disabled entry is marked "++", which is not "+", so it reads back as disabled.
                // For example, 60.0, -2.0, off becomes 60.0|-2.0|++.
                append(
                    eqParameter.cutoffFrequency.toString(),
                    "|",
                    eqParameter.gain.toString(),
                    "|",
                    if (eqParameter.enabled) "+" else "++"
                )
                needSeparator = true
            }
        }.toString()
    }

}
