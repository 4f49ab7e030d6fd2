package contract

interface ActionView {
    /**
     * The spectrum of the playing audio, or null when there is none.
     */
    fun onFftData(data: IntArray?)
}
