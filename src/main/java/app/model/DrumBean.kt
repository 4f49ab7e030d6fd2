package app.model

data class DrumBean(
    val drumMusicRes: String,
    val drumBackgroundResId: Int,
    val firstDrumName: String,
    val secondDrumName: String?
) {
    // Two drums are equal when they share the same music resource.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DrumBean

        if (drumMusicRes != other.drumMusicRes) return false

        return true
    }

    /**
     * Must hash the same single field that equals compares, or sets and maps holding drums break.
     */
    override fun hashCode(): Int {
        return drumMusicRes.hashCode()
    }
}
