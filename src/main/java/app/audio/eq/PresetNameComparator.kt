package app.audio.eq

import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset

// Orders presets by the position of their key in a fixed preset order.
class PresetNameComparator(value: String) : Comparator<EqParameterListPreset> {
    override fun compare(o1: EqParameterListPreset, o2: EqParameterListPreset): Int {
        val presetOrder = "customize|enhance|bass|rock|dj|flow_bass|rap|live|electronic|pop|electronic_bass|country|acg|blues|classical|vocals|folk|slow|dance|jazz|heavy_metal|plate"
        // This is the character offset within the joined string, so names listed earlier sort
        // first. A name that is not found gives -1 and sorts before every listed one.
        return compareValues(presetOrder.indexOf(o1.name), presetOrder.indexOf(o2.name))
    }
}
