package callback

/**
 * Told when the ad step is done (started, ready, timed out or off).
 */
interface InitCallback {
    fun onComplete()
}
