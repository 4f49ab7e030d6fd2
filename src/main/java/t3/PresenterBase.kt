package t3

/**
 * A presenter, or a page standing in for one, that can show an interstitial for a placement.
 */
interface PresenterBase {
    fun showAd(placement: String, callback: (() -> Unit)?)
}
