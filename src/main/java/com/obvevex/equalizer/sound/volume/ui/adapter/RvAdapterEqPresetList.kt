/*
 * Lists equalizer presets, giving user presets a layout with a more button and a blurred backdrop
 * and all other presets a default layout, and applies a preset when a different item is tapped.
 * getItemViewType returns a layout resource id, and onCreateItemViewHolder switches on that id to
 * inflate the matching binding. On a tap, the handler restores the equalizer if needed and finds
 * the EqPresetListActivity behind the holder's context. It hands the preset to that activity's
 * presenter, then counts the selection toward a rating prompt. Each ViewHolder resolves the same
 * presenter when it is built, so holders can only be created inside that activity or a
 * ContextWrapper directly around it.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import android.app.Activity
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding
import com.obvevex.equalizer.sound.volume.App
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.ItemEqPresetCustomBinding
import com.obvevex.equalizer.sound.volume.databinding.ItemEqPresetDefaultBinding
import com.obvevex.equalizer.sound.volume.ui.activity.EqPresetListActivity
import com.obvevex.equalizer.sound.volume.ui.adapter.base.BaseRvAdapter
import com.obvevex.equalizer.sound.volume.ui.controller.activity.EqPresetListController
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.CustomEqPresetMoreActionDialog
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.RatingStarDialog
import app.audio.eq.AppConfig
import app.audio.eq.EqPresetUtils
import cynelix.seekbar.RoundedGradientBorderDrawable
import listener.MoreClickListener
import app.sidechannel.NotificationSideChannel.CommonUtils

class RvAdapterEqPresetList : BaseRvAdapter<EqParameterListPreset>() {

    var moreActionDialog: CustomEqPresetMoreActionDialog? = null
    
    init {
        // Runs only when the tapped preset differs from selectedItem, so tapping the current
        // selection neither reapplies it nor counts toward the rating prompt.
        onItemClick = { data, holder ->
            data as EqParameterListPreset
            holder as ViewHolder
            if (selectedItem != data) {
                // The equalizer is restored before applyPreset so the preset is applied to an
                // initialized instance.
                if (!VBEQInstance.initialized) {
                    // 未初始化，初始化
                    VBEQInstance.restoreEqualizer()
                }
                val holderContext = holder.context
                // The context may be the activity itself or a wrapper one level around it; if it
                // is neither, presetActivity is null and the safe call skips applyPreset, while
                // the rating steps below still run.
                val presetActivity = if (holderContext is EqPresetListActivity) {
                    holderContext
                } else {
                    (holderContext as? ContextWrapper)?.baseContext as? EqPresetListActivity
                }
                (presetActivity?.presenter as EqPresetListController.MvpPresenter?)
                    ?.applyPreset(data)
                //每选中一个预设，请求次数加一
                val context = if (holderContext is Activity) {
                    holderContext
                } else {
                    (holderContext as? ContextWrapper)?.baseContext as? Activity
                }
                if (context != null) {
                    // The counter moves only while it is at most 3, so it stops at 4. The dialog
                    // appears only on the selection that takes the count from 2 to 3, and only if
                    // more than 86400000 ms (one day) have passed since getRatedTime. Example: a
                    // count of 2 with a rated time 25 hours ago becomes 3 and shows the dialog. At
                    // 23 hours the count still becomes 3 but no dialog shows, and the next tap
                    // moves it to 4 with no further chance.
                    if (AppConfig.getNeedRated().get()) {
                        val count = RatingStarDialog.ratingShowCount
                        if (count <= 3) {
                            RatingStarDialog.ratingShowCount = count + 1
                            // 第三次请求，且距记录时间已超过一天
                            if (count + 1 == 3 &&
                                System.currentTimeMillis() - AppConfig.getRatedTime().get() > 86400000L
                            ) {
                                val dialog = RatingStarDialog(context)
                                dialog.showAtDefault()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateItemViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BasicRvViewHolderWithoutBinding {
        // viewType is the layout id from getItemViewType; any unexpected value falls back to the
        // default layout, whose holder has no blurry view.
        return when (viewType) {
            R.layout.item_eq_preset_custom -> {
                val binding = ItemEqPresetCustomBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                // Only the custom layout passes its blurry view and wires the more button to a
                // MoreClickListener built from this adapter and the holder.
                val holder = ViewHolder(binding, binding.tvTitle, binding.ivPic, binding.viewSelectedContour, binding.viewPicCustomizeUserBlurry)
                (holder.binding as? ItemEqPresetCustomBinding)?.ivMore?.setOnClickListener(MoreClickListener(this, holder))
                holder
            }
            R.layout.item_eq_preset_default -> {
                val binding = ItemEqPresetDefaultBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                ViewHolder(binding)
            }
            else -> {
                val binding = ItemEqPresetDefaultBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                ViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, or one that is not a user preset, gets the default layout.
        val data = getItem(position) as EqParameterListPreset?
        return if (data?.isUserPreset() == true) {
            R.layout.item_eq_preset_custom
        } else {
            R.layout.item_eq_preset_default
        }
    }

    class ViewHolder : BaseRvAdapter.ViewHolder {
        val title: TextView
        val picture: ImageView
        val presenter: EqPresetListController.MvpPresenter
        val selectedContour: View
        val blurryView: View?  // 模糊视图，仅自定义预设布局有

        constructor(
            mViewBinding: ViewBinding,
            tvTitle: TextView,
            ivPic: ImageView,
            viewSelectedContour: View,
            viewPicCustomizeUserBlurry: View?
        ) : super(mViewBinding) {
            title = tvTitle
            picture = ivPic
            selectedContour = viewSelectedContour
            this.blurryView = viewPicCustomizeUserBlurry

            // The contour background is a RoundedGradientBorderDrawable built from 11 dp converted
            // to pixels; setSelectedState only toggles the contour's visibility.
            viewSelectedContour.background = RoundedGradientBorderDrawable(
                CommonUtils.dpToPixels(11f)
            )

            val viewContext = context
            // The presenter is cast without checks: a context that is neither EqPresetListActivity
            // nor a ContextWrapper whose baseContext is one throws ClassCastException here.
            presenter = (if (viewContext is EqPresetListActivity) {
                viewContext
            } else {
                (viewContext as ContextWrapper).baseContext as EqPresetListActivity
            }).presenter as EqPresetListController.MvpPresenter
        }
        
        /**
         * Used for the default layout, which has no blurry view, so bind skips the blurred
         * background.
         */
        constructor(mViewBinding: ItemEqPresetDefaultBinding) : this(
            mViewBinding, 
            mViewBinding.tvTitle, 
            mViewBinding.ivPic, 
            mViewBinding.viewSelectedContour,
            null
        )

        override fun bind(data: Any?) {
            data as EqParameterListPreset
            title.text = EqPresetUtils.presetDisplayName(data)

            // Custom presets use the user picture. Built-in presets look up a drawable named after
            // the preset, e.g. the name pop gives pic_eq_preset_pop. getIdentifier returns 0 when
            // no such drawable exists, which falls back to pic_eq_preset_customize. All other
            // presets use the user picture too.
            if (EqPresetUtils.isCustomPreset(data)) {
                picture.setImageResource(R.drawable.pic_eq_preset_customize_user)
            } else {
                picture.setImageDrawable(
                    if (data.isBuiltIn()) {
                        val id = App.getAppContext().resources.getIdentifier(
                            "pic_eq_preset_${data.name}",
                            "drawable",
                            App.getAppContext().packageName
                        )
                        ContextCompat.getDrawable(
                            App.getAppContext(),
                            if (id <= 0) R.drawable.pic_eq_preset_customize else id
                        )
                    } else {
                        ContextCompat.getDrawable(App.getAppContext(), R.drawable.pic_eq_preset_customize_user)
                    }
                )
            }
            
            // 按预设 id 选择模糊背景
            blurryView?.let { blurry ->
                val blurryLevel = (data.id % 6).toInt()
                // Kotlin's remainder keeps the sign of id, so results run from -5 to 5. For
                // example, id 14 gives 2 and blurry2, while negative results such as -3 land in
                // else and use blurry0.
                val backgroundResId = when (blurryLevel) {
                    0 -> R.drawable.fg_preset_customize_user_blurry0
                    1 -> R.drawable.fg_preset_customize_user_blurry1
                    2 -> R.drawable.fg_preset_customize_user_blurry2
                    3 -> R.drawable.fg_preset_customize_user_blurry3
                    4 -> R.drawable.fg_preset_customize_user_blurry4
                    5 -> R.drawable.fg_preset_customize_user_blurry5
                    else -> R.drawable.fg_preset_customize_user_blurry0
                }
                blurry.setBackgroundResource(backgroundResId)
            }
        }

        override fun setSelectedState(selected: Boolean) {
            // Selection shows through both the item view's selected state and the contour's
            // visibility.
            itemView.isSelected = selected
            CommonUtils.setVisibleOrInvisible(selectedContour, selected)
        }
    }
}
