/*
 * Adds the EqFragment's presenter to the equalizer-config event bus holder, and uses the same
 * fragment as the lifecycle owner for event bus registration.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder.base

import androidx.viewbinding.ViewBinding

import com.obvevex.equalizer.sound.volume.ui.controller.fragment.EqController
import com.obvevex.equalizer.sound.volume.ui.fragment.EqFragment

open class BaseEqViewHolder<T, VB : ViewBinding>(vb: VB, eqFragment: EqFragment) :
    BaseVBEQConfigEventBusViewHolder<T, VB>(vb, eqFragment) {
    val presenter: EqController.MvpPresenter = eqFragment.presenter
}
