package app.ads

/**
 * An ad unit: its id, how many loads have failed in a row (the retry back-off grows with it) and
 * when its last ad loaded.
 */
class RequestTimer(@JvmField val key: String) {
    @JvmField
    var retryCount = 0

    @JvmField
    var startTime = 0L
}
