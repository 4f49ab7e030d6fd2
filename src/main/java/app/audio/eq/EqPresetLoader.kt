/*
 * Reads the whole preset asset into a string as UTF-8, then parses that string in a second pass
 * into EqParameterListPreset objects. Read errors are caught and printed, and parsing then runs on
 * whatever string resulted. Each kept preset gets its name, its valid bands in file order, 0 as
 * the third constructor argument, and its isAndroidP flag.
 */
package app.audio.eq

import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * Loads the bundled EQ presets from assets/data/eq_parameter_list_preset.json.
 * Entries without a name, an isAndroidP flag or any valid band parameter are skipped.
 */

class EqPresetLoader(private val context: Context) : () -> List<EqParameterListPreset> {


    //从 assets 读取预设列表
    override fun invoke(): List<EqParameterListPreset> {

        var jsonStr = ""
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Copies in 1024-byte chunks; writing only len bytes per read keeps a short final read
        // from appending leftover buffer bytes.
        val buffer = ByteArray(1024)
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open("data/eq_parameter_list_preset.json")
            var len: Int
            while ((inputStream.read(buffer).also { len = it }) != -1) {
                byteArrayOutputStream.write(buffer, 0, len)
            }
            jsonStr = byteArrayOutputStream.toString("UTF-8")
        } catch (e: FileNotFoundException) {
            // missing asset: nothing is read
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs whether reading succeeded or not; closing a ByteArrayOutputStream has no
            // effect, so this mainly releases the asset stream.
            try {
                byteArrayOutputStream.close()
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        val list = mutableListOf<EqParameterListPreset>()

        val jsonArray = JSONArray(jsonStr)
        val size = jsonArray.length()
        if (size > 0) {
            for (i in 0 until size) {
                val itemObj: JSONObject? = jsonArray.getJSONObject(i)
                val dataList = itemObj?.let {
                    if (it.has("data")) it.getJSONArray("data") else null
                }
                // A missing data key makes the whole entry null before its name or flag are read.
                val preset = dataList?.let { dl ->

                    val name = itemObj?.let {
                        if (it.has("name")) it.getString("name") else null
                    }
                    val isAndroidP = itemObj?.let {
                        if (it.has("isAndroidP")) it.getBoolean("isAndroidP") else null
                    }

                    val dataListSize = dl.length()
                    // An entry with a name and isAndroidP but an empty data array fails here and
                    // yields null.
                    if (name != null && isAndroidP != null && dataListSize > 0) {
                        val params = mutableListOf<EqParameter>()
                        for (j in 0 until dataListSize) {
                            val param = dl.getJSONObject(j)?.let {
                                val cutoffFrequency =
                                    if (it.has("cutoffFrequency")) it.getDouble("cutoffFrequency").toFloat() else null
                                val gain = if (it.has("gain")) it.getDouble("gain").toFloat() else null
                                // A band needs both numbers; one with only gain is dropped, while
                                // its sibling bands can still form the preset.
                                if (cutoffFrequency != null && gain != null)
                                    EqParameter(cutoffFrequency, gain)
                                else
                                    null
                            }
                            if (param != null)
                                params.add(param)
                        }

                        // If every band was rejected the entry is dropped too, e.g. two bands that
                        // both lack cutoffFrequency give no preset.
                        if (params.isNotEmpty())
                            EqParameterListPreset(
                                name,
                                params,
                                0,
                                isAndroidP
                            )
                        else
                            null
                    } else {
                        null
                    }
                }
                if (preset != null) {
                    list.add(preset)
                }
            }
        }


        // Surviving presets keep their JSON order; the list is empty when no entry qualifies.
        return list
    }
}
