package page

/** A main page that draws the visualizer's FFT data. */
interface FftDataReceiver {
    fun onFftData(data: IntArray?)
}
