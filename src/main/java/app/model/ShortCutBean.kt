package app.model

data class ShortCutBean(
    val shortcutMusicRes: String,
    val shortcutNameResId: Int
) {
    // Two shortcuts are equal when they share the same music resource.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShortCutBean

        if (shortcutMusicRes != other.shortcutMusicRes) return false

        return true
    }

    /**
     * Hashes only shortcutMusicRes to match equals, so shortcutNameResId never affects equality.
     */
    override fun hashCode(): Int {
        return shortcutMusicRes.hashCode()
    }
}
