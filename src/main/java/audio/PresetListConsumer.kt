package audio

import com.basic.vbeqlibrary.VBEQInstance

/**
 * Gets whether the bundled presets were just stored. On that first start the engine restored its
 * preset from an empty table, so it restores it again now.
 */
object PresetListConsumer : (Any) -> Unit {
    override fun invoke(seeded: Any) {
        if (seeded == true) {
            VBEQInstance.restoreEqualizer()
        }
    }
}
