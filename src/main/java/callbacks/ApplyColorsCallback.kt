package callbacks

import app.dordavo.model.DordaVoColorGroup
import app.jalnetor.ColorGroupConfigLoader
import app.jalnetor.DordaVoConfig
import com.obvevex.equalizer.sound.volume.ui.view_holder.ColorSettingViewHolder

/** A colour group was saved: the border uses it from now on, and the in-app border shows it. */
class ApplyColorsCallback(private val holder: ColorSettingViewHolder) : (DordaVoColorGroup) -> Unit {
    override fun invoke(colorGroup: DordaVoColorGroup) {
        DordaVoConfig.putLong(DordaVoConfig.SessionTracker.Key.BorderColorGroupId, colorGroup.id)
        ColorGroupConfigLoader { holder.marqueeView.setMarqueeCircleViewConfiguration(it) }.invoke(colorGroup)
    }
}
