package constants

object AppConstants {
    /**
     * The app's version code, as the manifest gives it (none given: 1).
     */
    const val VERSION_CODE = 1
}
