package holder

/** A view holder that draws the spectrum. */
interface SpectrumHolder {
    fun updateSpectrum(spectrum: IntArray?)
}
