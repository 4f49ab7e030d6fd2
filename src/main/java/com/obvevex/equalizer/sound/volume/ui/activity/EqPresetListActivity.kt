/*
 * Shows the equalizer presets in a three-column grid and reports which preset was picked.
 * initListener asks the presenter to load the presets and the current preset, and the presenter
 * answers through showPresets and updateCurrentPreset. Saves and deletes change the adapter's
 * items at the matching index. On back, a changed built-in preset is logged, and the screen may
 * show an interstitial ad before it finishes.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import analytics.EventTracker
import app.audio.eq.PlaybackGuards
import app.ui.preset.PresetView
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.databinding.ActivityEqPresetListBinding
import com.obvevex.equalizer.sound.volume.ui.activity.base.BaseMvpActivity
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterEqPresetList
import com.obvevex.equalizer.sound.volume.ui.controller.activity.EqPresetListController
import com.obvevex.equalizer.sound.volume.ui.controller.activity.base.BaseMvpController

/**
 * EQ预设列表Activity
 */
class EqPresetListActivity : BaseMvpActivity<ActivityEqPresetListBinding, BaseMvpController.MvpPresenter>(), PresetView {
    /** 初始预设 */
    private var initialPreset: EqParameterListPreset? = null

    /**
     * EQ预设列表Adapter
     */
    private val presetAdapter: RvAdapterEqPresetList = RvAdapterEqPresetList()

    /**
     * Only the back button is listed here, and onClickView handles only that view.
     */
    override fun getBindingViews(): Array<View> {
        return arrayOf<View>(binding.ivBack)
    }

    override fun onClickView(view: View) {
        when (view) {
            binding.ivBack -> {
                onBackPressed()
            }

            else -> {
            }
        }
    }

    override fun onBackPressed() {
        // The event is logged only when the adapter's current preset has presetType 0 (built in) and
        // differs from the preset captured in initListener. Its name is sent.
        if ((presetAdapter.selectedItem as EqParameterListPreset?)?.presetType == 0 &&
            initialPreset != presetAdapter.selectedItem
        ) {
            EventTracker.logEvent(
                "eq_preset",
                (presetAdapter.selectedItem as EqParameterListPreset?)?.name
            )
        }
        // When a check is due, finish runs from the ad callback; otherwise the screen closes at
        // once.
        if (PlaybackGuards.isCheckDue()) {
            showAdWithPlacement("Inter_Equalizer") {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onPresetSaved(eqParameterListPreset: EqParameterListPreset) {
        // Matches by equals. A preset not in the list gives -1 and is ignored.
        val position = presetAdapter.items.indexOf(eqParameterListPreset)
        if (position >= 0) {
            presetAdapter.items[position] = eqParameterListPreset
            presetAdapter.notifyItemChanged(position)
        }
    }

    override fun showPresets(list: List<EqParameterListPreset>) {
        presetAdapter.setItems(list)
    }

    override fun updateCurrentPreset(eqPreset: EqParameterListPreset) {
        // Selects the adapter's item at the preset's index in items.
        presetAdapter.selectItem(
            presetAdapter.getItem(presetAdapter.items.indexOf(eqPreset))
        )
    }

    override fun onPresetDeleted(eqPreset: EqParameterListPreset) {
        val position = presetAdapter.items.indexOf(eqPreset)
        if (position >= 0) {
            // The item is removed from the list before notifyItemRemoved, so the adapter's count
            // already matches when the RecyclerView handles the removal.
            presetAdapter.items.removeAt(position)
            presetAdapter.notifyItemRemoved(position)
        }
    }

    override fun createPresenter(): BaseMvpController.MvpPresenter {
        return EqPresetListController.MvpPresenterImp(this)
    }

    override fun initListener() {
        // 加载EQ预设列表
        (presenter as EqPresetListController.MvpPresenter)
            .loadPresets()
        // 获取EQ当前预设
        (presenter as EqPresetListController.MvpPresenter)
            .loadCurrentPreset()
        // Stored as the baseline that onBackPressed compares with the final selection to decide
        // whether to log an event.
        initialPreset =
            presetAdapter.selectedItem as EqParameterListPreset?
    }

    override fun initData() {
        // Three columns, so the fourth preset starts the second row.
        binding.rvPresetList.layoutManager = GridLayoutManager(this, 3)
        binding.rvPresetList.adapter = presetAdapter
    }
}
