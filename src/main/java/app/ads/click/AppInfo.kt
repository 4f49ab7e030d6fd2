package app.ads.click

import android.graphics.drawable.Drawable

/**
 * A house ad as shown: its texts, icon and rating, the app it promotes and where the click came
 * from (source).
 */
class AppInfo(
    @JvmField val packageName: String,
    @JvmField val source: String,
    val action: String?,
    val title: String?,
    val content: String?,
    val icon: Drawable?,
    val rating: Double?
)
