/*
 * Lists sound shortcuts. A tap has the presenter play the tapped ShortCutBean, then logs an
 * analytics click event whose label is chosen from the item's position. bind sets the label from
 * the bean's string resource and cycles through four background and text-color styles by position.
 * The presenter is captured by the click handler only and is not kept as a field.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import analytics.EventTracker
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.ItemShortcutBinding
import com.obvevex.equalizer.sound.volume.ui.adapter.base.BaseRvAdapter
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.DpControllerMvpPresenter
import app.model.ShortCutBean

class RvAdapterShortcut(mPresenter:DpControllerMvpPresenter): BaseRvAdapter<ShortCutBean>() {
    init {
        onItemClick={ data, viewHolder ->
            val title = (data as ShortCutBean)
            viewHolder as ViewHolder
            mPresenter.playFunnySound(title)
            when (viewHolder.adapterPosition) {
                0 -> {
                    EventTracker.logEvent("cynelix_page_click","lets_go")
                }

                1 -> {
                    EventTracker.logEvent("cynelix_page_click","oh_yeah")
                }

                2 -> {
                    EventTracker.logEvent("cynelix_page_click","air_horn")
                }

                3 -> {
                    EventTracker.logEvent("cynelix_page_click","DJ")
                }

                4 -> {
                    EventTracker.logEvent("cynelix_page_click","amazing")
                }

                5 -> {
                    EventTracker.logEvent("cynelix_page_click","crickets")
                }

                6 -> {
                    EventTracker.logEvent("cynelix_page_click","drum_loop")
                }

                7 -> {
                    EventTracker.logEvent("cynelix_page_click","wow")
                }

                8 -> {
                    EventTracker.logEvent("cynelix_page_click","drum_roll")
                }

                9 -> {
                    EventTracker.logEvent("cynelix_page_click","woo_hoo")
                }

                10 -> {
                    EventTracker.logEvent("cynelix_page_click","party_horn")
                }

                11 -> {
                    EventTracker.logEvent("cynelix_page_click","whistle")
                }
            }


        }
    }
    /**
     * Every item uses the same shortcut layout, so viewType is ignored.
     */
    override fun onCreateItemViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BasicRvViewHolderWithoutBinding {
        val binding = ItemShortcutBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(mViewBinding: ItemShortcutBinding): BaseRvAdapter.ViewHolder(mViewBinding) {
        override fun bind(data: Any?) {
            // The shortcut name comes from a string resource id on the bean, resolved with the
            // holder's context.
            data as ShortCutBean
            (binding as ItemShortcutBinding).shortcutsText.text = context.getString(data.shortcutNameResId)
            // Styles repeat every four items. Position 6 fails the first two tests (6%4=2, 5%4=1)
            // and matches the third (4%4=0), giving style 3. Because Kotlin's remainder keeps the
            // sign, NO_POSITION (-1) fails the first three tests and gets style 4.
            when{
                adapterPosition%4 == 0 -> {
                    (binding as ItemShortcutBinding).shortcutsBg.setBackgroundResource(R.drawable.selector_shortcut_bg1)
                    (binding as ItemShortcutBinding).shortcutsText.setTextColor(
                        AppCompatResources.getColorStateList(context,R.color.selector_shortcut_text_color1))
                }
                (adapterPosition-1)%4 == 0 -> {
                    (binding as ItemShortcutBinding).shortcutsBg.setBackgroundResource(R.drawable.selector_shortcut_bg2)
                    (binding as ItemShortcutBinding).shortcutsText.setTextColor(
                        AppCompatResources.getColorStateList(context,R.color.selector_shortcut_text_color2))
                }
                (adapterPosition-2)%4 == 0 -> {
                    (binding as ItemShortcutBinding).shortcutsBg.setBackgroundResource(R.drawable.selector_shortcut_bg3)
                    (binding as ItemShortcutBinding).shortcutsText.setTextColor(
                        AppCompatResources.getColorStateList(context,R.color.selector_shortcut_text_color3))
                }
                (adapterPosition-3)%4 == 0 -> {
                    (binding as ItemShortcutBinding).shortcutsBg.setBackgroundResource(R.drawable.selector_shortcut_bg4)
                    (binding as ItemShortcutBinding).shortcutsText.setTextColor(
                        AppCompatResources.getColorStateList(context,R.color.selector_shortcut_text_color4))
                }
            }
        }

    }
}
