package cynelix.seekbar

import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterEqParameterList

/**
 * While a band's slider is dragged: the band counts as tracked, and the gain tip shows the value over it.
 */
class ProgressChangingListener(
    private val adapter: RvAdapterEqParameterList,
    private val holder: RvAdapterEqParameterList.ViewHolder
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        val band = adapter.getItem<EqParameter>(holder.adapterPosition) ?: return
        adapter.presenter.onBandTrackingStart(band, progress)
        adapter.listener?.onPositionSelected(progress, holder)
    }
}
