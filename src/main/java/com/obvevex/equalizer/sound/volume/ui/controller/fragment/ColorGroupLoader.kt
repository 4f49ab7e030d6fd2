package com.obvevex.equalizer.sound.volume.ui.controller.fragment

import app.jalnetor.CallbackObserver
import jalnetor.ColorGroupEmitter
import app.jalnetor.SaveColorGroup
import app.dordavo.model.DordaVoColorGroup

// Applies the colors to the group, then runs the color group task and reports back through the callback
class ColorGroupLoader(private val colors: IntArray, private val callback: (DordaVoColorGroup) -> Unit) : (DordaVoColorGroup) -> Unit {
    override fun invoke(colorGroup: DordaVoColorGroup) {
        // Set before the group is wrapped, so the task sees the new colors.
        colorGroup.colors = colors
        // No error or finish handler is given. Only the result callback is passed.
        val callbackObserver = CallbackObserver(
            onSuccessCallback = ColorGroupCallbackWrapper(callback)
        )
        k9.a_2(ColorGroupEmitter(SaveColorGroup(colorGroup)))
            .d(o9.a_2.a)
            .a(b9.b_2.a())
            .b(callbackObserver)
    }
}
