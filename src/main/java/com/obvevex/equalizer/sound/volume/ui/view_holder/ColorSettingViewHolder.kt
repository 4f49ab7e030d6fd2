/*
 * Drives a colour-settings panel with two lists: preset colour groups in exclusiveAdapter and the
 * user's own colours in customizeAdapter. Custom colours live in PreferenceHelper under
 * "customize_color_array" as a pipe-separated string of colour ints. Picking a preset clears the
 * shared AppConfig.customizeColor flag and sends that preset to the presenter. Tapping the
 * customize button, changing the custom list or dropping a dragged item at a new place goes
 * through refreshCustomizeColors, which sets the flag, reads the stored string back and applies
 * it. A drag is tracked across two callbacks: its start position is saved in dragPosition, and on
 * drop the new order is written to preferences before the refresh reads it.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ads.ext.canShow
import ads.ext.showInterstitial
import analytics.EventTracker
import callbacks.ApplyColorsCallback
import com.obvevex.equalizer.sound.volume.callback.ItemDragCallback
import com.obvevex.equalizer.sound.volume.databinding.LayoutElColorBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterCustomizeColor
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterExclusiveColor
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.ElControllerMvpPresenter
import com.obvevex.equalizer.sound.volume.ui.view_holder.base.BaseViewHolder
import config.AdConfig
import app.audio.eq.AppConfig
import app.audio.eq.getValue
import app.audio.eq.putValue
import app.store.ColorStore
import app.dordavo.model.DordaVoColorGroup
import prefs.PreferenceHelper

class ColorSettingViewHolder(
    presenter: ElControllerMvpPresenter,
    vb: LayoutElColorBinding
) : BaseViewHolder<DordaVoColorGroup, LayoutElColorBinding>(vb) {

    /**
     * Set by onItemDragStart and compared in onItemDrop. Because it starts at 0, a drop at
     * position 0 with no recorded start counts as no move.
     */
    var dragPosition: Int = 0
    val customizeAdapter =
        RvAdapterCustomizeColor()
    val exclusiveAdapter =
        RvAdapterExclusiveColor()
    /** The custom colours shown, after a transparent "+" item while there are fewer than ten. */
    val colorList: ArrayList<Int> = ArrayList()
    var customColorString: String = ""
    /**
     * Assigned to customizeAdapter.colorStore in init, so the custom list reports drag starts and
     * drops here.
     */
    val itemDragListener: ColorStore = object : ColorStore {
        /**
         * Called when a view is requesting a start of a drag.
         *
         * @param viewHolder  The ViewHolder which should be dragged.
         * @param pos The position of the ViewHolder
         */
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            dragPosition = pos
        }

        /**
         * Called when a view is dropped
         *
         * @param viewHolder  The ViewHolder which is being dragged by the user.
         * @param pos The position of the ViewHolder
         */
        override fun onItemDrop(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            // A drop at the start position saves and re-applies nothing.
            if (pos != dragPosition) {
                val colorItems = customizeAdapter.items
                // A leading transparent entry is a placeholder, not a saved colour. It is stripped
                // only while the list has at most ten items. For example, [TRANSPARENT, red, blue]
                // saves only red and blue, while an eleven-item list is saved whole.
                val rawColors = if (colorItems.size <= 10 && colorItems[0] == Color.TRANSPARENT) {
                    colorItems.subList(1, colorItems.size).toIntArray()
                } else {
                    colorItems.toIntArray()
                }
                // Builds "c1|c2|…" from the signed decimal form of each colour int, with the
                // separator only between items, so there is no trailing pipe. For example, opaque
                // red 0xFFFF0000 is written as -65536. This is the format refreshCustomizeColors
                // splits and parses with toInt.
                val sb = StringBuffer()
                for (item in rawColors) {
                    if (sb.isNotEmpty()) {
                        sb.append("|")
                    }
                    sb.append(item)
                }
                // The new order must be stored before the refresh, because refreshCustomizeColors
                // reads colours from preferences, not from the adapter.
                PreferenceHelper.putValue("customize_color_array", sb.toString())

                // Besides applying the reordered colours, this switches the panel into custom
                // mode.
                refreshCustomizeColors()
            }
        }
    }

    /**
     * Nullable and mutable. Every apply call uses ?., so once this is null, colour choices update
     * the UI and flags but reach no presenter.
     */
    var presenter: ElControllerMvpPresenter? = presenter
    /**
     * Read once at construction from the presenter passed in, not from the mutable presenter
     * property.
     */
    var marqueeView = presenter.marqueeView

    init {
        // Both lists share one binding. Preset groups go to rvColorList, and custom colours go to
        // rvCustomizeColorList.
        binding.rvColorList.adapter = exclusiveAdapter
        binding.rvCustomizeColorList.adapter = customizeAdapter
        customizeAdapter.colorStore = itemDragListener

        // The ItemTouchHelper runs drag gestures on the custom list through ItemDragCallback. The
        // adapter also gets the helper so it can be used to start drags.
        val itemDragCallback: ItemDragCallback = ItemDragCallback(customizeAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvCustomizeColorList)
        // Set drag enabled
        customizeAdapter.isDragEnabled = true
        customizeAdapter.itemTouchHelper = itemTouchHelper

        // Any change in the custom list re-applies whatever is stored under the preference key at
        // that moment. It also turns custom mode on.
        customizeAdapter.onColorsChanged = {
            refreshCustomizeColors()
        }
        // Logs the group size and position, for example "exclusive_color,3,5". It then leaves
        // custom mode by deselecting the button and clearing the flag, so refreshCustomizeColors
        // is not needed to undo it, and sends the chosen preset to the presenter.
        exclusiveAdapter.onColorSelected = { selectedColors, position ->
            EventTracker.logEvent(
                "edge_lighting_click",
                "exclusive_color,${selectedColors.size},${position}"
            )
            binding.btnCustomizeColor.isSelected = false
            AppConfig.customizeColor.set(false)
            this@ColorSettingViewHolder.presenter?.applyColorsAndLoad(
                selectedColors.toIntArray(),
                ApplyColorsCallback(this@ColorSettingViewHolder)
            )
            // ── Interstitial ─────────────────────────────────────────────
            if (AdConfig.dordaVoInter.canShow()) {
                (context as MainActivity).showInterstitial("Inter_DordaVo")
            }
        }
    }

    /**
     * The position is the number of colours per preset. 2, 4 and 5 load groups of that size, and
     * any other value, 3 included, loads the three-colour groups. Every branch loads eight groups.
     * Only positions 2 to 5 mark a tab selected, so for example 1 loads the three-colour groups
     * with no tab highlighted.
     */
    fun selectColorGroup(position: Int) {
        binding.viewSecondColor.isSelected = position == 2
        binding.viewThirdColor.isSelected = position == 3
        binding.viewFourthColor.isSelected = position == 4
        binding.viewFifthColor.isSelected = position == 5
        binding.tvSecondColor.isSelected = position == 2
        binding.tvThirdColor.isSelected = position == 3
        binding.tvFourthColor.isSelected = position == 4
        binding.tvFifthColor.isSelected = position == 5

        when (position) {
            2 -> {
                exclusiveAdapter.setItems(
                    listOf(
                        listOf(Color.parseColor("#FFFFFF"), Color.parseColor("#00FFF0")),
                        listOf(Color.parseColor("#FF8413"), Color.parseColor("#5200FF")),
                        listOf(Color.parseColor("#FED6FF"), Color.parseColor("#7D2DFF")),
                        listOf(Color.parseColor("#FF1616"), Color.parseColor("#1339FF")),
                        listOf(Color.parseColor("#E6FF49"), Color.parseColor("#35FF31")),
                        listOf(Color.parseColor("#FF30E7"), Color.parseColor("#DBFF00")),
                        listOf(Color.parseColor("#48FF5B"), Color.parseColor("#FF8514")),
                        listOf(Color.parseColor("#00FFE6"), Color.parseColor("#FF0080"))
                    )
                )
            }
            4 -> {
                exclusiveAdapter.setItems(
                    listOf(
                        listOf(
                            Color.parseColor("#FFF067"),
                            Color.parseColor("#A6FFDC"),
                            Color.parseColor("#2DFFF2"),
                            Color.parseColor("#00E0FF")
                        ),
                        listOf(
                            Color.parseColor("#FFDE68"),
                            Color.parseColor("#FF699F"),
                            Color.parseColor("#FF8B1F"),
                            Color.parseColor("#79FF11")
                        ),
                        listOf(
                            Color.parseColor("#00FFA3"),
                            Color.parseColor("#00C2FF"),
                            Color.parseColor("#0066FF"),
                            Color.parseColor("#BD00FF")
                        ),
                        listOf(
                            Color.parseColor("#FFFCE5"),
                            Color.parseColor("#FFC93E"),
                            Color.parseColor("#FB2DFF"),
                            Color.parseColor("#FF5959")
                        ),
                        listOf(
                            Color.parseColor("#F474FF"),
                            Color.parseColor("#59FFBE"),
                            Color.parseColor("#D9FF6D"),
                            Color.parseColor("#22AFFF")
                        ),
                        listOf(
                            Color.parseColor("#6AFF36"),
                            Color.parseColor("#2C8DFF"),
                            Color.parseColor("#FF2626"),
                            Color.parseColor("#FFA800")
                        ),
                        listOf(
                            Color.parseColor("#00B2FF"),
                            Color.parseColor("#10FF7E"),
                            Color.parseColor("#FAFF00"),
                            Color.parseColor("#FF9900")
                        ),
                        listOf(
                            Color.parseColor("#00FFFF"),
                            Color.parseColor("#9D9BFF"),
                            Color.parseColor("#CF45FF"),
                            Color.parseColor("#FF0E0E")
                        )
                    )
                )
            }
            5 -> {
                exclusiveAdapter.setItems(
                    listOf(
                        listOf(
                            Color.parseColor("#FFD977"),
                            Color.parseColor("#FFAB99"),
                            Color.parseColor("#FF6A6A"),
                            Color.parseColor("#9440FF"),
                            Color.parseColor("#2764FF")
                        ),
                        listOf(
                            Color.parseColor("#D7FF67"),
                            Color.parseColor("#98FFA8"),
                            Color.parseColor("#7CC0FF"),
                            Color.parseColor("#59AFFF"),
                            Color.parseColor("#B250FF")
                        ),
                        listOf(
                            Color.parseColor("#00D1FF"),
                            Color.parseColor("#39FF94"),
                            Color.parseColor("#CDF927"),
                            Color.parseColor("#FFAE1D"),
                            Color.parseColor("#FF2C2C")
                        ),
                        listOf(
                            Color.parseColor("#F9FFD7"),
                            Color.parseColor("#DAFF48"),
                            Color.parseColor("#53FF50"),
                            Color.parseColor("#00E190"),
                            Color.parseColor("#00A725")
                        ),
                        listOf(
                            Color.parseColor("#FFD467"),
                            Color.parseColor("#99AFFF"),
                            Color.parseColor("#00D1FF"),
                            Color.parseColor("#00FFE0"),
                            Color.parseColor("#BEFF96")
                        ),
                        listOf(
                            Color.parseColor("#FF6767"),
                            Color.parseColor("#FFB979"),
                            Color.parseColor("#6DFF7C"),
                            Color.parseColor("#00F0FF"),
                            Color.parseColor("#FFD788")
                        ),
                        listOf(
                            Color.parseColor("#00FF75"),
                            Color.parseColor("#48D3FF"),
                            Color.parseColor("#C67DFF"),
                            Color.parseColor("#FF38D3"),
                            Color.parseColor("#D200D7")
                        ),
                        listOf(
                            Color.parseColor("#67BFFF"),
                            Color.parseColor("#FFBBF8"),
                            Color.parseColor("#FFE68C"),
                            Color.parseColor("#A5DEFF"),
                            Color.parseColor("#96FFD9")
                        )
                    )
                )
            }
            else -> {
                exclusiveAdapter.setItems(
                    listOf(
                        listOf(
                            Color.parseColor("#67FF88"),
                            Color.parseColor("#2FDAFF"),
                            Color.parseColor("#2F5DFF")
                        ),
                        listOf(
                            Color.parseColor("#CE67FF"),
                            Color.parseColor("#671CE1"),
                            Color.parseColor("#5200FF")
                        ),
                        listOf(
                            Color.parseColor("#FDA3FF"),
                            Color.parseColor("#FA16FF"),
                            Color.parseColor("#711BFF")
                        ),
                        listOf(
                            Color.parseColor("#FF3030"),
                            Color.parseColor("#FF7245"),
                            Color.parseColor("#FFA722")
                        ),
                        listOf(
                            Color.parseColor("#E6FF49"),
                            Color.parseColor("#35FF31"),
                            Color.parseColor("#15E3E3")
                        ),
                        listOf(
                            Color.parseColor("#EF32D9"),
                            Color.parseColor("#DD94FF"),
                            Color.parseColor("#89FFFD")
                        ),
                        listOf(
                            Color.parseColor("#73F7FF"),
                            Color.parseColor("#319CFF"),
                            Color.parseColor("#5F45FF")
                        ),
                        listOf(
                            Color.parseColor("#40E0D0"),
                            Color.parseColor("#FF8C00"),
                            Color.parseColor("#FF0080")
                        )
                    )
                )
            }
        }

        // While custom colours are active, the freshly loaded presets show no selection, so no
        // preset looks applied.
        if (AppConfig.customizeColor.get()) {
            exclusiveAdapter.selectItem(null)
        }
    }

    /**
     * Enters custom mode and applies the stored custom colours. An empty stored string gives an
     * empty array, which is still selected and sent to the presenter. For example,
     * "-65536|-16776961" parses to [-65536, -16776961]. Each segment must be a decimal Int as
     * written by onItemDrop, because toInt throws on anything else.
     */
    fun refreshCustomizeColors() {
        binding.btnCustomizeColor.isSelected = true
        AppConfig.customizeColor.set(true)
        val colorString = PreferenceHelper.getValue(
            "customize_color_array",
            ""
        )
        val customizeColors = if (colorString.isNotEmpty()) {
            colorString.split("|")
                .mapIndexed { _, item -> item.toInt() }
                .toIntArray()
        } else {
            intArrayOf()
        }
        // customizeColor was set to true a few lines above. The saved colors become the exclusive
        // adapter's selection and are sent to the presenter with an ApplyColorsCallback.
        if (AppConfig.customizeColor.get()) {
            exclusiveAdapter.selectItem(customizeColors.toList())
            presenter?.applyColorsAndLoad(customizeColors, ApplyColorsCallback(this))
        }
    }

    /**
     * Dispatches taps from the views listed in getBindingViews. A tap on viewCloseBg, the overlay
     * shown while the panel is disabled, does nothing. The four count tabs and their labels reload
     * presets of that size, and the customize button logs an event and re-applies the custom
     * colours.
     */
    override fun onClickView(view: View) {
        when (view) {
            binding.viewCloseBg -> return
            binding.viewSecondColor, binding.tvSecondColor -> {
                selectColorGroup(2)
            }
            binding.viewThirdColor, binding.tvThirdColor -> {
                selectColorGroup(3)
            }
            binding.viewFourthColor, binding.tvFourthColor -> {
                selectColorGroup(4)
            }
            binding.viewFifthColor, binding.tvFifthColor -> {
                selectColorGroup(5)
            }
            binding.btnCustomizeColor -> {
                EventTracker.logEvent(
                    "edge_lighting_click",
                    "customize_color"
                )
                refreshCustomizeColors()
            }
        }
    }

    /**
     * Enables or dims twelve controls. Enabled controls are clickable at full alpha, and disabled
     * ones are unclickable at 0.3 alpha. While disabled, viewCloseBg is shown over the panel, and
     * both adapters are notified so their items can update to match.
     */
    fun setEnabledState(enabled: Boolean) {
        val colorSettingViews = arrayOf(
            binding.tvColor,
            binding.tvCustomizeColor,
            binding.tvExclusiveColor,
            binding.viewSecondColor,
            binding.viewThirdColor,
            binding.viewFourthColor,
            binding.viewFifthColor,
            binding.tvSecondColor,
            binding.tvThirdColor,
            binding.tvFourthColor,
            binding.tvFifthColor,
            binding.btnCustomizeColor
        )
        colorSettingViews.forEach { view ->
            view.isClickable = enabled
            view.alpha = if (enabled) 1.0f else 0.3f
        }
        binding.viewCloseBg.isVisible = !enabled
        exclusiveAdapter.notifyDordaVoStateChanged()
        customizeAdapter.notifyDordaVoStateChanged()
    }
    /**
     * Returns ten views: the four tab views, their four labels, the customize button and the
     * overlay. These are the views onClickView checks; tvColor and the section titles are not
     * among them.
     */
    override fun getBindingViews(): Array<View> {
        return arrayOf(
            binding.viewSecondColor,
            binding.viewThirdColor,
            binding.viewFourthColor,
            binding.viewFifthColor,
            binding.tvSecondColor,
            binding.tvThirdColor,
            binding.tvFourthColor,
            binding.tvFifthColor,
            binding.btnCustomizeColor,
            binding.viewCloseBg
        )
    }

}
