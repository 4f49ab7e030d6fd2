package com.obvevex.equalizer.sound.volume.ui.controller.fragment

import app.jalnetor.CallbackObserver
import app.jalnetor.CallbackOnSubscribe
import app.jalnetor.SaveColorGroup
import app.dordavo.model.DordaVoColorGroup
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Applies the colors to the group, then runs the color group task and reports back through the callback
class ColorGroupLoader(private val colors: IntArray, private val callback: (DordaVoColorGroup) -> Unit) : (DordaVoColorGroup) -> Unit {
    override fun invoke(colorGroup: DordaVoColorGroup) {
        // Set before the group is wrapped, so the task sees the new colors.
        colorGroup.colors = colors
        // No error or finish handler is given. Only the result callback is passed.
        val callbackObserver = CallbackObserver(
            ColorGroupCallbackWrapper(callback),
            onErrorCallback = null,
            onSubscribeCallback = null
        )
        // Saved in turn on the single scheduler (see ColorRepository.subscribe).
        Single.create(CallbackOnSubscribe(SaveColorGroup(colorGroup)))
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callbackObserver)
    }
}
