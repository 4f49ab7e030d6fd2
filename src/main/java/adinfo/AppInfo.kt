package adinfo

import com.basic.adlibrary.BasicNativeAd

/**
 * A house ad: it resolves, for the holder that shows it, to the texts, icon and rating to bind and
 * the app its click opens.
 */
interface AppInfo {
    fun resolve(holder: BasicNativeAd<*>): app.ads.click.AppInfo
}
