package cynelix.seekbar

import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterEqParameterList

/**
 * A band's slider moved to another value: the gain is applied at once (saved when the finger lifts).
 */
class ProgressChangedListener(
    private val adapter: RvAdapterEqParameterList,
    private val holder: RvAdapterEqParameterList.ViewHolder
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        val band = adapter.getItem<EqParameter>(holder.adapterPosition) ?: return
        adapter.presenter.updateBandGain(band, progress)
    }
}
