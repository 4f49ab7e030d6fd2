/*
 * Edits a list of custom colors, where an item equal to Color.TRANSPARENT (0) is an add slot
 * instead of a swatch. Tapping the add slot opens one shared CustomColorDialog, whose
 * ColorPickListener gets the position, adapter and holder. Delete taps and long presses go to
 * listeners that also get the adapter and holder. saveColors copies the current items into colors,
 * writes them to preferences as one "|"-joined string, and passes the same ints to
 * onColorsChanged.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import app.audio.eq.putValue
import app.jalnetor.DordaVoConfig
import app.store.ColorStore
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.ItemElCustomColorBinding
import com.obvevex.equalizer.sound.volume.ui.adapter.base.BaseRvElAdapter
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.CustomColorDialog
import cynelix.seekbar.ColorDeleteListener
import cynelix.seekbar.ColorLongClickListener
import cynelix.seekbar.ColorPickListener
import prefs.PreferenceHelper

class RvAdapterCustomizeColor : BaseRvElAdapter<Int>() {

    var onColorsChanged: ((IntArray) -> Unit)? = null
    var colorDialog: CustomColorDialog? = null

    var isDragEnabled = false

    // 拖动排序辅助类
    var itemTouchHelper: ItemTouchHelper? = null


    var colorStore: ColorStore? = null  //颜色相关存储

    var colors: ArrayList<Int> = arrayListOf()


    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BasicRvViewHolderWithoutBinding {
        val binding = ItemElCustomColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Listeners are attached once per holder here, not in bind, so rebinding a recycled holder
        // does not add them again.
        val viewHolder = ViewHolder(binding)

        // 设置删除按钮点击监听
        (viewHolder.binding as ItemElCustomColorBinding).ivCustomColorDelete.setOnClickListener(ColorDeleteListener(this, viewHolder))

        // 设置长按监听
        viewHolder.itemView.setOnLongClickListener(ColorLongClickListener(this, viewHolder))

        return viewHolder
    }


    class ViewHolder(mViewBinding: ItemElCustomColorBinding) : BaseRvElAdapter.ViewHolder(mViewBinding) {

        override fun bind(item: Any?) {
            // A value of 0 (Color.TRANSPARENT) selects the add-slot look: the add icon and item
            // background are shown, and the delete button and swatch are hidden.
            val color = (item as Number).toInt() // 颜色值
            super.bind(color)
            (binding as ItemElCustomColorBinding).ivCustomColorAdd.visibility = if (color == Color.TRANSPARENT) View.VISIBLE else View.GONE
            (binding as ItemElCustomColorBinding).ivCustomColorDelete.visibility = if (color == Color.TRANSPARENT) View.GONE else View.VISIBLE
            (binding as ItemElCustomColorBinding).viewCustomColorBg.setBackgroundResource(if (color == Color.TRANSPARENT) R.drawable.pic_el_item_bg else R.drawable.shape_303333_1d1f1e_dp_2)
            (binding as ItemElCustomColorBinding).viewCustomizeColor.visibility = if (color == Color.TRANSPARENT) View.GONE else View.VISIBLE
            (binding as ItemElCustomColorBinding).viewCustomizeColor.setColor(color)
        }

        /**
         * Opacity follows DordaVoConfig.SessionTracker.isEnabled(): full when it is on, 0.3 when
         * it is off.
         */
        override fun setDordaVoEnabled(enabled: Boolean) {
            (binding as ItemElCustomColorBinding).clCustomBg.alpha = if (DordaVoConfig.SessionTracker.isEnabled()) 1f else 0.3f
        }
    }


    init {
        // 点击添加项时弹出选色对话框
        onAddClick = { position, vh ->
            val viewHolder = vh as ViewHolder
            if (colorDialog == null) {
                // The dialog is created lazily from the first clicked holder's context, which must
                // be an Activity, and is reused for later clicks.
                colorDialog = CustomColorDialog((viewHolder.itemView.context as Activity))
            }
            val colorAdapter = this@RvAdapterCustomizeColor
            colorDialog?.let {
                // A fresh listener on each click replaces the previous one, so the picked color
                // goes to the slot just tapped.
                val listener = ColorPickListener(position, colorAdapter, viewHolder)
                it.onColorSelected = listener
            }
            colorDialog?.showAtDefault()
        }
    }


    // 保存colors数组
    fun saveColors() {
        // colors is rebuilt from the shown items on every save.
        colors.clear()
        colors.addAll(items)
        // The leading add slot is dropped only when there are at most 10 entries and the first is
        // 0. For example, items [0, 5, 7] save as 5|7, while 11 entries are kept whole. subList is
        // a view over colors.
        val colors1 = if (colors.size <= 10 && colors[0] == 0) {
            colors.subList(1, colors.size)
        } else colors

        val sb = StringBuffer()

        colors1.toIntArray().forEach {
            if (sb.length > 0) {
                sb.append("|")
            }
            sb.append(it)
        }

        // If only the add slot remains, an empty string is stored.
        PreferenceHelper.putValue("customize_color_array", sb.toString())

        onColorsChanged?.invoke(colors1.toIntArray())
    }
}
