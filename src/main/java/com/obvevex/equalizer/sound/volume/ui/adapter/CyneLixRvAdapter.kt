/*
 * Shows drum items in a RecyclerView and plays a brief alpha flash over a drum when it is hit.
 * Each ViewHolder binds a DrumBean's background and one or two names, and it connects a
 * CyneLixTouchListener on its overlay to both the holder and the adapter. notifyCyneLixChanged
 * picks a strong or weak flash key for one position. onUpdateViewHolder matches those keys, plus a
 * text-refresh key, to restart the holder's animator or to re-apply name visibility. isTextVisible
 * is adapter-wide state that every holder reads.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.audio.eq.AppConfig
import ext.view.setGone
import ext.view.setInvisible
import ext.view.setVisibleOrGone
import ext.view.showView
import app.model.DrumBean
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding
import com.obvevex.equalizer.sound.volume.databinding.ItemCyneLixBinding
import com.obvevex.equalizer.sound.volume.ui.adapter.base.BaseRvAdapter
import cynelix.presenter.CyneLixPresenter
import cynelix.seekbar.CyneLixTouchListener

class CyneLixRvAdapter(val presenter: CyneLixPresenter) : BaseRvAdapter<DrumBean>() {

    /**
     * These are payload keys passed to notifyRangeChanged, and onUpdateViewHolder matches each one
     * to choose the partial update.
     */
    val showBigAniKey = "ShowBigAni"
    val showSmallAniKey = "ShowSmallAni"
    val updateCyneLixTextKey = "UpdateCyneLixShowText"

    /**
     * These are the peak alphas of the strong and weak flash; notifyCyneLixChanged compares
     * percent against bigAniValue exactly.
     */
    val bigAniValue = 0.4f
    val smallAniValue = 0.2f

    var isEnabled: Boolean = true

    /**
     * This is read once at construction, so after changing it, post updateCyneLixTextKey so that
     * bound holders re-apply visibility.
     */
    var isTextVisible: Boolean = AppConfig.numericCurveShow.get() // 记录当前设置值

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BasicRvViewHolderWithoutBinding {
        val binding = ItemCyneLixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class ViewHolder(mViewBinding: ItemCyneLixBinding) : com.obvevex.equalizer.sound.volume.ui.adapter.base.BaseRvAdapter.ViewHolder(mViewBinding) {

        /**
         * Each holder has one animator, and its values, duration and delay are replaced before
         * every start in onUpdateViewHolder.
         */
        var alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(mViewBinding.alphaView, "alpha", 0f, 0.7f).setDuration(200)

        init {
            mViewBinding.alphaView.setOnTouchListener(CyneLixTouchListener(this, this@CyneLixRvAdapter))
        }

        override fun bind(item: Any?) {
            val drum = item as DrumBean
            (binding as ItemCyneLixBinding).ivDrum.setBackgroundResource(drum.drumBackgroundResId)

            (binding as ItemCyneLixBinding).tvDrumName1.text = drum.firstDrumName

            drum.secondDrumName?.let {
                (binding as ItemCyneLixBinding).tvDrumName2.showView()
                (binding as ItemCyneLixBinding).tvDrumName2.text = it
            } ?: let {
                (binding as ItemCyneLixBinding).tvDrumName2.setGone()
            }

            updateDrumNameVisibility()
        }

        /**
         * 更新鼓名显示状态
         */
        fun updateDrumNameVisibility() {
            if (this@CyneLixRvAdapter.isTextVisible) {
                (binding as ItemCyneLixBinding).tvDrumName1.showView()
                // The bound item is looked up by adapterPosition, so the second name shows only
                // when that item has one; a null item hides it.
                val item = getItem<DrumBean>(adapterPosition)
                (binding as ItemCyneLixBinding).tvDrumName2.setVisibleOrGone(item?.secondDrumName != null)
            } else {
                (binding as ItemCyneLixBinding).tvDrumName1.setInvisible()
                (binding as ItemCyneLixBinding).tvDrumName2.setGone()
            }
        }
    }

    override fun onUpdateViewHolder(binding: BasicRvViewHolderWithoutBinding, position: Int, updateViewTypeKey: String, bundle: Bundle): Boolean {
        val holder = binding as ViewHolder
        when (updateViewTypeKey) {
            showBigAniKey -> {            //鼓动画
                if (holder.alphaAnimator.isRunning) {
                    holder.alphaAnimator.cancel()
                }
                // The keyframes fall in thirds: 0, 0.4, about 0.267, about 0.133, then 0, over 800
                // ms. Cancelling first lets a new hit restart the flash from 0.
                holder.alphaAnimator.setFloatValues(0f, bigAniValue, 2 * bigAniValue / 3, bigAniValue / 3, 0f)
                holder.alphaAnimator.duration = 800
                holder.alphaAnimator.startDelay = 0
                holder.alphaAnimator.start()
                return true
            }
            showSmallAniKey -> {
                if (holder.alphaAnimator.isRunning) {
                    holder.alphaAnimator.cancel()
                }

                holder.alphaAnimator.setFloatValues(0f, smallAniValue, 2 * smallAniValue / 3, smallAniValue / 3, 0f)
                holder.alphaAnimator.duration = 800
                // The weak flash peaks at 0.2 and starts after 100 ms.
                holder.alphaAnimator.startDelay = 100
                holder.alphaAnimator.start()
                return true
            }
            updateCyneLixTextKey -> {
                holder.updateDrumNameVisibility()
                return true
            }
        }
        // Unknown keys go to the base adapter.
        return super.onUpdateViewHolder(holder, position, updateViewTypeKey, bundle)
    }


    fun notifyCyneLixChanged(position: Int, percent: Float) {
        if (isPositionValid(position)) {
            // Only an exact 0.4f picks the strong flash; any other percent, such as 0.3f, gets the
            // weak one.
            notifyRangeChanged(position, 1, if (percent == bigAniValue) showBigAniKey else showSmallAniKey)
        }
    }


}
