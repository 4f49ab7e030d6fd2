package com.obvevex.equalizer.sound.volume.ui.controller.fragment

import app.dordavo.model.DordaVoColorGroup

// Passes only non-null color groups on to the callback
class ColorGroupCallbackWrapper(private val callback: (DordaVoColorGroup) -> Unit) : (DordaVoColorGroup?) -> Unit {
    override fun invoke(colorGroup: DordaVoColorGroup?) {
        // A null group is dropped silently, so the callback may never run.
        colorGroup?.let(callback)
    }
}
