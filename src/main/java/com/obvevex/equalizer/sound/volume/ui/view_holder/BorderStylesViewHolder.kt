/*
 * Shows border shapes in six tabs. Selecting a tab fills RvAdapterBorderStyles with 15 drawable
 * ids looked up by name from a category prefix and marks the shape saved in
 * DordaVoConfig.SessionTracker. Clicking an item logs an event, stores the shape's resource name
 * and id, sets or clears the marquee view's shape icon, saves the tab index to preferences and may
 * show an interstitial. In the grid default_1 stands for the transparent drawable in storage, and
 * the two are swapped when storing and when selecting.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import analytics.EventTracker
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obvevex.equalizer.sound.volume.App
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.LayoutElBorderStylesBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterBorderStyles
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseElViewHolder
import com.google.android.material.tabs.TabLayout
import ads.ext.canShow
import ads.ext.showInterstitial
import config.AdConfig
import app.audio.eq.putValue
import app.jalnetor.DordaVoConfig
import prefs.PreferenceHelper

class BorderStylesViewHolder(
    vb: LayoutElBorderStylesBinding
) : BaseElViewHolder<String, LayoutElBorderStylesBinding>(vb) {
    val adapter = RvAdapterBorderStyles()
    /**
     * Updated by onTabSelected; used for the event label and the saved preference.
     */
    var selectedTabIndex = 0
    /**
     * List order sets tab order, so an index here is the index saved under select_shape_type.
     */
    val tabTextResIds = arrayListOf(
        R.string.default_text,
        R.string.shape_text,
        R.string.emoji_text,
        R.string.sticker,
        R.string.pet,
        R.string.food
    )

    init {
        binding.rvBorderList.adapter = adapter
        // The listener is added before the tabs, so the selection that TabLayout gives the first
        // added tab runs onTabSelected and fills the grid during init.
        binding.tlBorderStyles.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab without this custom TextView leaves the grid as it was, but
                // selectedTabIndex still changes below.
                tab.customView?.findViewById<TextView>(R.id.tv_border_styles_tab)?.let { textView ->
                    textView.setBackgroundResource(R.drawable.shape_00bfe0_46f5c7_dp_7)
                    adapter.apply {
                        setItems(arrayListOf<Int>().also { x ->
                            x.clear()
                            // drawable name prefix of the selected category
                            val head = when {
                                // The category comes from matching the shown label against the
                                // localized strings; the Emoji tab gives prefix "emoji", and an
                                // unmatched label falls back to "default".
                                textView.text.toString() == App.getAppContext().getString(R.string.default_text) -> "default"

                                textView.text.toString() == App.getAppContext().resources.getString(R.string.shape_text) -> "shape"

                                textView.text.toString() == App.getAppContext().resources.getString(R.string.emoji_text) -> "emoji"

                                textView.text.toString() == App.getAppContext().resources.getString(R.string.sticker) -> "sticker"

                                textView.text.toString() == App.getAppContext().resources.getString(R.string.pet) -> "pet"

                                textView.text.toString() == App.getAppContext().resources.getString(R.string.food) -> "food"

                                else -> "default"
                            }
                            // Looks up drawables head_1 to head_15, such as emoji_1 … emoji_15;
                            // getIdentifier returns 0 for a name that does not exist, and that 0
                            // goes into the list.
                            for (id in 1..15)
                                x.add(
                                    App.getAppContext().resources.getIdentifier(
                                        "${head}_$id",
                                        "drawable",
                                        App.getAppContext().packageName
                                    )
                                )
                        })
                        // A stored transparent shape is shown as default_1 being selected.
                        selectItem(
                            DordaVoConfig.SessionTracker.shapeRes.takeIf { it != R.drawable.transparent } ?: R.drawable.default_1
                        )
                    }
                }
                // Set after the grid is filled, so the grid code above still sees the previous
                // index.
                selectedTabIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tv_border_styles_tab)?.let { textView ->
                    textView.setBackgroundResource(R.drawable.shape_white_1d1f1f_dp_7)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Inflates one custom view per label; at init selectedTabIndex is 0, so only the first tab
        // gets the highlighted background.
        tabTextResIds.forEach { textResId ->
            binding.tlBorderStyles.addTab(
                binding.tlBorderStyles.newTab().setCustomView(
                    View.inflate(context, R.layout.item_shape_tab, null)
                        .apply {
                            findViewById<TextView>(R.id.tv_border_styles_tab).apply {
                                text = this@BorderStylesViewHolder.context.resources.getString(textResId)
                                // Tabs are dimmed to 30% while the feature is disabled, and this
                                // is applied only at creation.
                                alpha = if (DordaVoConfig.SessionTracker.isEnabled()) 1F else 0.3F
                                setBackgroundResource(
                                    if (selectedTabIndex == tabTextResIds.indexOf(
                                            textResId
                                        )
                                    ) R.drawable.shape_00bfe0_46f5c7_dp_7 else R.drawable.shape_white_1d1f1f_dp_7
                                )
                            }
                        }
                )
            )
        }

        adapter.onItemClick = { shapeRes, holder ->
            context.run {
                // The label reads "border,<tab label>,<position>", e.g. "border,Emoji,3".
                EventTracker.logEvent(
                    "edge_lighting_click",
                    "border,${getString(tabTextResIds[selectedTabIndex])},${holder.adapterPosition}"
                )
                // Picking default_1 stores the transparent drawable instead.
                val finalRes = shapeRes.takeIf { it != R.drawable.default_1 } ?: R.drawable.transparent
                val appResources = DordaVoConfig.appContext.resources
                // getResourceName throws Resources.NotFoundException for an unknown id such as 0;
                // then nothing is saved and the steps below use the old shapeRes.
                runCatching { appResources.getResourceName(finalRes) }
                    .onSuccess {
                        DordaVoConfig.SessionTracker.shapeName = it
                        // Listeners are notified before shapeResId is saved again on the next line.
                        DordaVoConfig.notifyChanged(DordaVoConfig.SessionTracker.Key.ShapeDrawable)
                        DordaVoConfig.SessionTracker.shapeRes = finalRes
                    }
                // Reselects from the stored value, so a failed lookup keeps the previous
                // highlight.
                adapter.selectItem(
                    DordaVoConfig.SessionTracker.shapeRes.takeIf { it != R.drawable.transparent } ?: R.drawable.default_1
                )
                // A transparent shape clears the icon with a null Bitmap; any other shape sets its
                // drawable.
                if (DordaVoConfig.SessionTracker.shapeRes != R.drawable.transparent) ContextCompat.getDrawable(
                    context,
                    DordaVoConfig.SessionTracker.shapeRes
                )?.let { marqueeView.setShapeIcon(it) }
                else marqueeView.setShapeIcon(null as Bitmap?)
                // Saves the index of the tab that was current when the item was clicked.
                PreferenceHelper.putValue("select_shape_type", selectedTabIndex)
                // Runs on every item click, and the interstitial appears only when AdConfig allows
                // it.
                if (AdConfig.dordaVoInter.canShow())
                    (context as MainActivity).showInterstitial("Inter_DordaVo")
            }
        }
    }

    /**
     * A click on the close view matches this branch but runs an empty block.
     */
    override fun onClickView(view: View) {
        when (view) {
            binding.viewBorderStyleClose -> context.apply {

            }
        }
    }

    override fun getBindingViews(): Array<View> = arrayOf(binding.viewBorderStyleClose)
}
