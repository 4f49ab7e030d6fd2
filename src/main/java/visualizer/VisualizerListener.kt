package visualizer

/** The host of the visualizer's output. */
interface VisualizerListener {
    fun isVisualizerActive(): Boolean

    fun onDataChanged(data: Any?)

    fun onSpectrumChanged(data: Any?)

    fun onBackgroundReady()
}
