package app.ads.click

import androidx.core.content.ContextCompat
import com.basic.adlibrary.BasicNativeAd

/**
 * A partner app the app promotes: resources of its icon, texts and media, its rating (priority)
 * and the key its clicks are counted under.
 */
class PromoItem(
    @JvmField val packageName: String,
    val icon: Int,
    val title: Int,
    val desc: Int,
    val actionTitle: Int,
    val priority: Double,
    val mediaDrawable: Int,
    val logCountKey: String
) : adinfo.AppInfo {

    /** Its store page on the web. */
    @JvmField
    val url = "https://play.google.com/store/apps/details?id=$packageName"

    override fun resolve(holder: BasicNativeAd<*>): AppInfo {
        val context = holder.getContext()
        return AppInfo(
            packageName, logCountKey, context.getString(actionTitle), context.getString(title),
            context.getString(desc), ContextCompat.getDrawable(context, icon), priority
        )
    }
}
