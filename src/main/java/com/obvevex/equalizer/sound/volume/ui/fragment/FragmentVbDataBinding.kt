/*
 * A hand-written ViewBinding that only holds references to views already found by its creator,
 * plus two nested bindings. It exposes them as read-only properties, and getRoot hands back the
 * root view that was passed in.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import android.view.View
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import com.obvevex.equalizer.sound.volume.databinding.LayoutMultimediaBinding
import com.obvevex.equalizer.sound.volume.databinding.NativeAdMainBinding
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar
import com.obvevex.equalizer.sound.volume.ui.view.VbKnobSeekBar

class FragmentVbDataBinding(
    val rootView: View,
    val ivVb100: ImageView,
    val ivVb125: ImageView,
    val ivVb150: ImageView,
    val ivVb175: ImageView,
    val ivVb30: ImageView,
    val ivVb60: ImageView,
    val ivVbMax: ImageView,
    val ivVbMute: ImageView,
    val knobSeekBarVb: VbKnobSeekBar,
    val pbLeftSpectrum: SpectrumProgressBar,
    val pbRightSpectrum: SpectrumProgressBar,
    val ivVbSpectrumLeft: ImageView,
    val ivVbSpectrumRight: ImageView,
    val viewLeftSpectrum: View,
    val viewRightSpectrum: View,
    val layoutVbNativeAd: NativeAdMainBinding,
    val layoutMultimedia: LayoutMultimediaBinding
) : ViewBinding {
    /**
     * Returns the same rootView given to the constructor, so code that works with any ViewBinding
     * can attach or inflate this layout through the standard interface.
     */
    override fun getRoot(): View = rootView
}
