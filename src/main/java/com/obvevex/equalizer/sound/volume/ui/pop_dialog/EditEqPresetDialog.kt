/*
 * Full-height popup for naming an equalizer preset: showPreset fills the name field and shows the
 * popup, and Save checks the name before handing the preset to an EqPresetEditor. A user preset is
 * renamed in place and updated, while a custom preset is copied into a new preset under the typed
 * name and added. The text watcher set up in init toggles the clear buttons and hides the error
 * tip on every edit. saveWindow focuses the field and posts a delayed keyboard request, and
 * restoreWindow hides the keyboard and removes that request if it has not run yet.
 */
package com.obvevex.equalizer.sound.volume.ui.pop_dialog

import analytics.EventTracker
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.transition.TransitionManager
import app.audio.eq.AppConfig
import app.audio.eq.EqPresetUtils
import com.basic.vbeqlibrary.equalizer.parameter.EqParameter
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.DialogSaveEqPresetBinding
import com.obvevex.equalizer.sound.volume.ui.activity.base.BaseActivity
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.base.BasePopDialog
import app.equalizer.SdkCompat
import ext.view.getContextString
import ext.view.isVisible
import ext.view.setGone
import ext.view.setVisibleOrGone
import ext.view.showView
import t3.PresenterBase
import mvp.MvpView
import p3.AdMvpView
import app.ui.popup.ActionRunnable
import app.ui.popup.AddPresetCallback
import app.ui.popup.UpdatePresetCallback

class EditEqPresetDialog(
    private val mPresenter: EqPresetEditor,
    mActivity: BaseActivity<*>,
) : BasePopDialog<BaseActivity<*>, DialogSaveEqPresetBinding>(mActivity) {
    /**
     * Set only in showPreset, and only for user or custom presets. The save path reads it inside
     * the name-check callback, so showPreset must have assigned it first.
     */
    private lateinit var actionData: EqParameterListPreset

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * These four views are exactly the ones onClickView handles.
     */
    override fun getBindingViews(): Array<View> {
        return arrayOf(
            viewBinding.layoutClear,
            viewBinding.ivClear,
            viewBinding.tvSave,
            viewBinding.tvCancel
        )
    }

    override fun onClickView(view: View) {
        viewBinding.run {
            when (view) {
                // Clearing goes through setText, so the text watcher from init then hides both
                // clear views and any error tip.
                ivClear, layoutClear -> {
                    etName.setText("")
                }
                tvCancel -> {
                    dismiss()
                }
                tvSave -> {
                    // Only an empty string is rejected here, so a name made of spaces passes on to
                    // the availability check. The return leaves onClickView from inside the inline
                    // takeIf, so nothing is logged or queried.
                    etName.text?.toString()?.takeIf {
                        if (it.isEmpty()) {
                            TransitionManager.beginDelayedTransition(root)
                            tvNameErrorTip.setText(R.string.Preset_name_cannot_be_empty)
                            etName.isSelected = true
                            tvNameErrorTip.showView()
                            return
                        }
                        true
                    }?.let { queryName ->
                        EventTracker.logEvent("eq_page_click", "save_done")
                        // The callback result picks one of three cases: null does nothing, false
                        // shows the duplicate-name tip, and true saves.
                        mPresenter.checkNameAvailable(queryName) { available ->
                            if (available != null) {
                                if (available) {
                                    // The new name is written into the existing object before
                                    // updatePreset is called, so the caller's preset carries it
                                    // even before the save reports back.
                                    if (actionData.isUserPreset()) {
                                        actionData.name = queryName
                                        mPresenter.updatePreset(actionData, UpdatePresetCallback(this@EditEqPresetDialog))
                                    } else {
                                        // A non-user preset is left untouched: a new preset is
                                        // built with the typed name and an empty parameter list,
                                        // and copyDataFrom(actionData) runs on it before
                                        // addPreset.
                                        EqParameterListPreset(
                                            queryName,
                                            mutableListOf<EqParameter>(),
                                            1,
                                            SdkCompat.isModernSdk
                                        ).apply {
                                            copyDataFrom(actionData)
                                            mPresenter.addPreset(this, AddPresetCallback(this@EditEqPresetDialog))
                                        }
                                    }
                                } else {
                                    TransitionManager.beginDelayedTransition(root)
                                    tvNameErrorTip.setText(R.string.Repeated_name_please_change_preset_name)
                                    etName.isSelected = true
                                    tvNameErrorTip.showView()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigned in init. The wrapper posted for it is kept so the same instance can be removed.
     */
    private val showKeyboardTask: () -> Unit
    /**
     * Holds the wrapper posted by saveWindow until restoreWindow removes it, and is null when
     * nothing is pending.
     */
    private var pendingKeyboardRunnable: Runnable? = null
    override fun restoreWindow() {
        // Hides the keyboard through the root's window token before super runs. It then drops any
        // keyboard request still queued on the activity handler so that request cannot run after
        // this point.
        val inputManager = viewBinding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(viewBinding.root.windowToken, 0)
        super.restoreWindow()
        pendingKeyboardRunnable?.let { activity.handler.removeCallbacks(it) }
        pendingKeyboardRunnable = null
    }

    override fun saveWindow() {
        super.saveWindow()
        // Focuses the name field and puts the cursor after the last character; for an 11-character
        // name the selection goes to 11.
        viewBinding.etName.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            setSelection(text?.length ?: 0)
        }
        // The keyboard is requested 500 ms later through a fresh ActionRunnable, and keeping that
        // instance lets restoreWindow cancel exactly this post.
        val keyboardRunnable = ActionRunnable(showKeyboardTask)
        pendingKeyboardRunnable = keyboardRunnable
        activity.handler.postDelayed(keyboardRunnable, 500)
    }

    fun showPreset(eqPreset: EqParameterListPreset) {
        // The soft input mode is set on every call, before the popup is shown.
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        if (eqPreset.isUserPreset()) {
            actionData = eqPreset
            viewBinding.etName.setText(actionData.name)
            showAtDefault()
        } else if (EqPresetUtils.isCustomPreset(eqPreset)) {
            actionData = eqPreset
            viewBinding.etName.setText(getContextString(R.string.Customize) + " " + AppConfig.customizeEqCount.get())
            showAtDefault()
        }
    }

    init {
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        viewBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Both clear views are visible only while the field holds text. Typing the first
                // character shows them, and deleting the last one hides them.
                viewBinding.layoutClear.setVisibleOrGone(text != null && text.isNotEmpty())
                viewBinding.ivClear.setVisibleOrGone(text != null && text.isNotEmpty())
                // Any edit after a failed save removes the error tip and the field's selected
                // state with an animated transition.
                if (viewBinding.tvNameErrorTip.isVisible()) {
                    TransitionManager.beginDelayedTransition(viewBinding.root)
                    viewBinding.tvNameErrorTip.setGone()
                    viewBinding.etName.isSelected = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        showKeyboardTask = {
            viewBinding.etName.run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                // The keyboard is requested only when the field is attached to a window; otherwise
                // the task just takes focus.
                if (imm is InputMethodManager && windowToken != null) {
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }

    /**
     * These are the operations the dialog needs from its host, though the dialog itself calls only
     * checkNameAvailable, addPreset and updatePreset.
     */
    interface EqPresetEditor : MvpView, AdMvpView {
        /**
         * The callback gets true when no user preset has this name, false when one has, and null
         * when the query fails.
         */
        fun checkNameAvailable(name: String, callback: (Boolean?) -> Unit)
        fun addPreset(parameterPreset: EqParameterListPreset, callback: ((result: EqParameterListPreset?) -> Unit)?)
        fun updatePreset(preset: EqParameterListPreset, callback: ((saved: Boolean) -> Unit)?)
        fun deletePreset(preset: EqParameterListPreset, callback: ((deleted: EqParameterListPreset?) -> Unit)?)
        fun applyPreset(eqPreset: EqParameterListPreset)
    }
}
