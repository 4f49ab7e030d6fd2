package com.obvevex.equalizer.sound.volume.ui.adapter.base

import androidx.viewbinding.ViewBinding
import com.basic.withoutbinding.BasicRvAdapter
import com.basic.withviewbinding.BasicRvViewHolder

abstract class BaseRvAdapter<B, VH : BaseRvAdapter.ViewHolder<B, *>> : BasicRvAdapter<B, VH>() {

    open class ViewHolder<T, VB : ViewBinding>(mViewBinding: VB) : BasicRvViewHolder<T, VB>(mViewBinding)
}
