package p3

import observer.HostContext

/**
 * A view that can show an interstitial for a placement, then runs the callback.
 */
interface AdMvpView : HostContext {
    fun showAd(placement: String, callback: (() -> Unit)?)
}
