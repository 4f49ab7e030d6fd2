package common

/** Where the in-app border shows: the app offers no choice, so only on the edge-lighting page. */
object LightingDisplayPrefs {
    fun showOnAllPages(): Boolean = false
}
