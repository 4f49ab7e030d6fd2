package app.ads

/**
 * The ad layer's shared analytics instance, made on first use.
 */
class InstanceHolder {
    companion object {
        @JvmField
        var instance: InstanceHolder? = null
    }
}
