package bannerads

import ads.core.AdContainer
import com.google.android.gms.ads.AdSize

/**
 * A banner container: its unit and view (inherited), the banner size, and how its screen resumed
 * (forceReload: the shown banner is too old).
 */
class AdHolder(@JvmField val size: AdSize?) : AdContainer() {
    @JvmField
    var forceReload = false

    @JvmField
    var resumed = false
}
