package interstitial

import app.ads.RequestTimer

/**
 * One request to show a full-screen ad at a placement. A null unit takes any loaded ad. preload:
 * load the next ad once this one is dismissed. A show doesn't wait for a load (timeoutMillis 0)
 * and retries none (retryCount 0).
 */
class AdParams @JvmOverloads constructor(
    @JvmField val adUnit: RequestTimer?,
    @JvmField val placement: String,
    @JvmField val loadingDialog: Boolean,
    @JvmField val preload: Boolean = true
) {
    @JvmField
    val timeoutMillis = 0L

    @JvmField
    val retryCount = 0
}
