package ui

/**
 * A main-screen page that draws the spectrum of the playing audio.
 */
interface BaseFragmentView {
    fun updateSpectrum(spectrum: IntArray?)

    fun onSpectrumChanged(data: Any?)
}
