/*
 * Shows each ThemeSkin as a splash preview tile with a lock overlay and a selection highlight.
 * bind sets the preview image and decides whether the lock group is visible, reading a stored
 * unlock count from shared preferences. setSelectedState switches the highlight background, the
 * light animation view and the select icon on or off together.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding
import com.obvevex.equalizer.sound.volume.App
import com.obvevex.equalizer.sound.volume.databinding.ItemThemeSplashBinding
import com.obvevex.equalizer.sound.volume.ui.adapter.base.BaseRvAdapter
import app.model.ThemeSkin

class RvAdapterThemeSplash : BaseRvAdapter<ThemeSkin>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BasicRvViewHolderWithoutBinding {
        return ViewHolder(ItemThemeSplashBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(mViewBinding: ItemThemeSplashBinding) : BaseRvAdapter.ViewHolder(mViewBinding) {

        override fun bind(data: Any?) {
            val themeSkin = data as ThemeSkin
            val viewBinding = binding as ItemThemeSplashBinding
            viewBinding.ivThemeSplashBg.setImageResource(themeSkin.themePicRes)
            val groupLock: Group = viewBinding.groupLock
            // A locked skin stays locked until it has been unlocked three times
            val showLock = if (themeSkin.isLocked()) {
                // The count is read from a private preferences file named after the package, under
                // Lock_State_ plus the skin name. A missing key counts as 0, so a locked skin with
                // a count of 2 shows the lock and one with 3 or more hides it.
                val context = App.getAppContext().applicationContext
                val key = "Lock_State_" + themeSkin.skinName
                val sharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                (if (sharedPreferences.contains(key)) sharedPreferences.getInt(key, 0) else 0) < 3
            } else {
                // A skin that isLocked reports as unlocked never shows the overlay, whatever count
                // is stored.
                false
            }
            groupLock.isVisible = showLock
        }

        override fun setSelectedState(selected: Boolean) {
            itemView.isSelected = selected
            val viewBinding = binding as ItemThemeSplashBinding
            viewBinding.viewThemeSplashBg.isSelected = selected
            viewBinding.lavThemeLight.isVisible = selected
            viewBinding.ivThemeSelect.isVisible = selected
        }
    }
}
