/*
 * Wraps either of two mini-player layout bindings as one ViewBinding, copying the layout's root
 * and four shared views so callers drive both layouts through the same fields.
 */
package com.obvevex.equalizer.sound.volume.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Being private, this constructor leaves the two layout-binding constructors as the only entry
 * points.
 */
class MiniPlayerBinding private constructor(
    private val mRoot: View,
    val ivNext: ImageView,
    val ivState: ImageView,
    val tvTitle: TextView,
    val ivPrevious: ImageView
) : ViewBinding {
    constructor(viewBinding: LayoutMiniPlayerInDpBinding) : this(
        viewBinding.root,
        viewBinding.ivNext,
        viewBinding.ivState,
        viewBinding.tvTitle,
        viewBinding.ivPrevious
    )

    constructor(viewBinding: LayoutMiniPlayerBinding) : this(
        viewBinding.root,
        viewBinding.ivNext,
        viewBinding.ivState,
        viewBinding.tvTitle,
        viewBinding.ivPrevious
    )

    override fun getRoot(): View {
        return mRoot
    }
}
