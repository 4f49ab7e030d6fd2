/*
 * A plain base view holder that adds nothing to BasicViewHolder and serves as the parent of simple
 * settings holders.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder.base

import androidx.viewbinding.ViewBinding

import com.basic.withviewbinding.BasicViewHolder

open class BaseViewHolder<T, VB : ViewBinding>(vb: VB) : BasicViewHolder<T, VB>(vb)
