package mvp

/**
 * The preset editor's presenter checks a new preset name first.
 */
interface MvpView {
    /**
     * callback gets true when the name is free, false when a user preset has it, null when the
     * query failed.
     */
    fun checkNameAvailable(name: String, callback: (available: Boolean?) -> Unit)
}
