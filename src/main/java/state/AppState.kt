package state

/**
 * Where the app is: 1 in the foreground, 4 in the background (ads wait there); 0 before any
 * activity started.
 */
object AppState {
    @JvmField
    var current = 0
}
