/*
 * Gives edge-lighting view holders direct access to the marquee view in the hosting MainActivity's
 * binding, looked up once when the holder is built.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder.base

import android.content.ContextWrapper

import androidx.viewbinding.ViewBinding

import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.basic.withviewbinding.BasicViewHolder
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity

open class BaseElViewHolder<T, VB : ViewBinding>(vb: VB) : BasicViewHolder<T, VB>(vb) {
    // The context may be a wrapper around the hosting MainActivity.
    val marqueeView: MarqueeCircleWithShapeView = context.let {
        if (it is MainActivity) {
            it
        } else {
            (it as ContextWrapper).baseContext as MainActivity
        }
    }.binding.marqueeCircleWithShapeView
}
