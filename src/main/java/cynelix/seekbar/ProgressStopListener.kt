package cynelix.seekbar

import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterEqParameterList

/**
 * The finger left a band's slider: the gain is saved and applied, and the gain tip goes away.
 */
class ProgressStopListener(
    private val adapter: RvAdapterEqParameterList,
    private val holder: RvAdapterEqParameterList.ViewHolder
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        adapter.getItem<EqParameter>(holder.adapterPosition)?.let { adapter.presenter.onBandTrackingStop(it, progress) }
        adapter.listener?.onPositionChanged(progress, holder)
    }
}
