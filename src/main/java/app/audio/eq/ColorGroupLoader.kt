/*
 * Acts only when handed a null color group: it then builds a one-element list holding a default
 * group whose color field is the four parsed colors joined as decimal ints, and wraps that list in
 * a Single. The list work runs on RxJava's shared single background thread, and the result is
 * delivered on the Android main thread to BorderColorSaver. A non-null input does nothing.
 */
package app.audio.eq

import android.graphics.Color
import app.jalnetor.ColorGroupListLoader
import app.jalnetor.CallbackOnSubscribe
import app.jalnetor.CallbackObserver
import app.dordavo.model.DordaVoColorGroup
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * When no color group is passed in, builds a default four-color group
 * (colors joined with "|"), runs it through [ColorGroupListLoader] off the main thread
 * and hands the result to [BorderColorSaver].
 */

object ColorGroupLoader : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val colorGroup = result as DordaVoColorGroup?
        if (colorGroup == null) {
            val temp = mutableListOf<DordaVoColorGroup>()

            val colorInts = intArrayOf(
                Color.parseColor("#FFF067"),
                Color.parseColor("#A6FFDC"),
                Color.parseColor("#2DFFF2"),
                Color.parseColor("#00E0FF")
            )
            val sb = StringBuffer()
            for (i in 0..3) {
                val colorInt = colorInts[i]
                // The separator goes before every color except the first, so the string has no
                // leading or trailing bar.
                if (sb.isNotEmpty()) {
                    sb.append("|")
                }
                sb.append(colorInt)
            }
            val colorStr = sb.toString()
            val data = DordaVoColorGroup(0, "", 0, colorStr)
            temp.add(data)

            Single.create(CallbackOnSubscribe(ColorGroupListLoader(temp)))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackObserver(BorderColorSaver, null, null))

        }
    }
}
