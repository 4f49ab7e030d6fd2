package com.obvevex.equalizer.sound.volume.ui.adapter.base

import androidx.viewbinding.ViewBinding
import com.basic.withoutbinding.BasicRvAdapter
import com.basic.withviewbinding.BasicRvViewHolder

abstract class BaseRvAdapter<B> : BasicRvAdapter<B>() {

    /**
     * A holder over any item binding; subclasses cast [binding] to their own binding class.
     */
    open class ViewHolder(mViewBinding: ViewBinding) : BasicRvViewHolder<Any?, ViewBinding>(mViewBinding)
}
