/*
 * Hosts the settings screen for the DordaVo lighting feature and keeps its controls in step with
 * the values stored through DordaVoConfig and read back through SessionTracker. View holders over
 * sub-layouts of the binding are built lazily and share the presenter's marqueeView. loadData
 * handles first- and second-entry setup, then fills each holder from stored settings and calls
 * refreshViewStates. refreshViewStates dims the controls and makes them unclickable while the
 * feature is off. onClickView toggles the feature and the display-over-other-apps option, and
 * setOverlayEnabled and onResume together carry the overlay-permission round trip through the
 * system settings screen.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.audio.eq.AppConfig
import app.audio.eq.ToastHolder
import app.audio.eq.getValue
import app.audio.eq.putValue
import app.jalnetor.DordaVoConfig
import app.jalnetor.DordaVoConfig.SessionTracker
import app.jalnetor.DordaVoConfig.SessionTracker.Key
import app.dordavo.model.DordaVoColorGroup
import com.basic.adlibrary.BasicNativeAd
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.FragmentElBinding
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.ElControllerMvpPresenter
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.ElControllerMvpPresenterImp
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.ElControllerMvpView
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController
import com.obvevex.equalizer.sound.volume.ui.fragment.base.BaseMainFragment
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.CoolestFunDialog
import com.obvevex.equalizer.sound.volume.ui.view_holder.BorderSettingViewHolder
import com.obvevex.equalizer.sound.volume.ui.view_holder.BorderStylesViewHolder
import com.obvevex.equalizer.sound.volume.ui.view_holder.ColorSettingViewHolder
import com.obvevex.equalizer.sound.volume.ui.view_holder.NotchSettingViewHolder
import com.obvevex.equalizer.sound.volume.ui.view_holder.RunStylesViewHolder
import kotlin.math.abs
import prefs.PreferenceHelper
import analytics.EventTracker

/**
 * Acts as the MVP view for ElControllerMvpPresenter and gets its binding, presenter and click
 * routing from BaseMainFragment.
 */
class ElFragment : BaseMainFragment<FragmentElBinding, ElControllerMvpPresenter>(), ElControllerMvpView {

    companion object {

        const val defaultIndex = 0

    }

    /**
     * With PUBLICATION mode the initializer may run more than once under contention, but only the
     * first value is kept. Like every holder below, it resolves to null if first read while
     * binding is not a FragmentElBinding, and that null is then cached for good. So the first
     * access must come after the binding exists.
     */
    private val nativeAd by lazy(LazyThreadSafetyMode.PUBLICATION) {
        (binding as? FragmentElBinding)?.let {
            BasicNativeAd(it.layoutElNativeAd)
        }

    }

    /**
     * The holders that use the presenter cast it to ElControllerMvpPresenter, so the presenter
     * from createPresenter must implement that type.
     */
    private val colorHolder by lazy(LazyThreadSafetyMode.PUBLICATION) {
        (binding as? FragmentElBinding)?.let {
            // Passes the presenter so color choices made in the holder reach it. The same lazy
            // rules apply: built once and null if binding is absent at first read.
            val colorViewHolder = ColorSettingViewHolder(presenter as ElControllerMvpPresenter, it.layoutElColor)
            colorViewHolder
        }
    }

    /**
     * This holder alone is built without the presenter's marqueeView. Its tabs and adapter are
     * still dimmed in refreshViewStates and its tab is restored in loadData.
     */
    private val borderStylesHolder by lazy(LazyThreadSafetyMode.PUBLICATION) {
        (binding as? FragmentElBinding)?.let {
            val borderStylesHolder = BorderStylesViewHolder(
                it.layoutElBorderStyles
            )
            borderStylesHolder
        }
    }

    /**
     * Shares the presenter's marqueeView, so direction changes made here act on the same view that
     * btnDordavo shows and hides.
     */
    private val runStylesHolder by lazy(LazyThreadSafetyMode.PUBLICATION) {
        (binding as? FragmentElBinding)?.let {
            val runStylesHolder = RunStylesViewHolder((presenter as ElControllerMvpPresenter).marqueeView, it.layoutElRunStyles)
            runStylesHolder
        }
    }

    /**
     * Holds the speed, width and top/bottom radius seek bars that loadData fills from
     * SessionTracker.
     */
    private val borderSettingHolder by lazy(LazyThreadSafetyMode.PUBLICATION) {
        (binding as? FragmentElBinding)?.let {
            val borderSettingHolder =
                BorderSettingViewHolder((presenter as ElControllerMvpPresenter).marqueeView, it.layoutElBorderSettings)
            borderSettingHolder
        }
    }


    /**
     * Passed as the request code when the overlay-permission settings screen is launched from
     * setOverlayEnabled.
     */
    private val overlayRequestCode = 4897

    /**
     * Set to true only when the settings screen is launched. The next onResume clears it and
     * stores whether the permission was actually granted.
     */
    private var pendingOverlayRequest = false

    /**
     * Owns three nested holders, for notch, water-drop and hole screens, which refreshViewStates
     * and loadData each handle separately.
     */
    private val notchSettingHolder by lazy(LazyThreadSafetyMode.PUBLICATION) {
        (binding as? FragmentElBinding)?.let {
            val notchSettingHolder =
                NotchSettingViewHolder((presenter as ElControllerMvpPresenter).marqueeView, it.layoutElNotchSettings)
            notchSettingHolder
        }
    }


    /**
     * Applies one enabled flag to every holder. When the feature is on, each listed view is
     * clickable at full alpha. When it is off, each is unclickable at alpha 0.3 and the holder's
     * close view is made VISIBLE. A holder that resolved to null is skipped.
     */
    fun refreshViewStates() {


        // Reads the flag once; the display row uses it for its alpha, its background selector and
        // the visibility of viewDisplayClose.
        val isEnable = DordaVoConfig.SessionTracker.isEnabled()
        (binding as? FragmentElBinding)?.tvDisplayOverOtherApps?.alpha = if (isEnable) 1f else 0.3f
        (binding as? FragmentElBinding)?.btnDisplay?.setBackgroundResource(if (isEnable) R.drawable.dordavo_selector else R.drawable.el_display_close_selector)
        (binding as? FragmentElBinding)?.viewDisplayClose?.visibility =
            if (isEnable) View.GONE else View.VISIBLE


        // The color holder handles its own dimming through setEnabledState rather than through a
        // view list here.
        colorHolder?.setEnabledState(isEnable)

        borderStylesHolder?.let {
            val binding = it.binding
            for (view in listOf(
                binding.tvBorderStyles,


                )) {
                view.isClickable = isEnable
                view.alpha = if (isEnable) 1f else {
                    0.3f
                }
            }


            // Visible only while the feature is off, so it sits over the border-style section when
            // that section is disabled.
            binding.viewBorderStyleClose.visibility =
                if (SessionTracker.isEnabled()) View.GONE else View.VISIBLE

            // Walks tabTextResIds by index to reach each tab's custom text view. A tab with no
            // custom view or no matching TextView is skipped through the safe calls.
            it.tabTextResIds.forEachIndexed { index, i ->
                val textView =
                    binding.tlBorderStyles.getTabAt(index)
                        ?.customView?.findViewById<TextView>(R.id.tv_border_styles_tab)

                textView?.alpha = if (SessionTracker.isEnabled()) 1f else {
                    0.3f

                }


            }
            // Lets the styles adapter redraw its items for the new enabled state, which the loops
            // above do not reach.
            it.adapter.notifyDordaVoStateChanged()
        }


        // The run-styles holder has no close view here; only clickability and alpha change.
        runStylesHolder?.let {
            val binding = it.binding
            for (view in listOf(
                binding.tvRunStyles,
                binding.mViewClockwiseBg,
                binding.mViewAnticlockwiseBg,

                )) {
                view.isClickable = isEnable
                view.alpha = if (isEnable) 1f else {
                    0.3f
                }
            }
        }
        // Covers the label, icon and seek bar of each border setting so the whole row dims
        // together.
        borderSettingHolder?.let { holder ->
            val binding = holder.binding
            for (view in listOf(

                binding.tvBorderSettings,
                binding.ivElSpeed,
                binding.tvSpeed,
                binding.sbElSpeed,
                binding.ivElWidth,
                binding.tvElWidth,
                binding.sbElWidth,
                binding.ivElTopScreen,
                binding.tvElTopScreen,
                binding.sbElTopScreen,
                binding.ivElBottomScreen,
                binding.tvElBottomScreen,
                binding.sbElBottomScreen,

                )) {
                view.isClickable = isEnable
                view.alpha = if (isEnable) 1f else {
                    0.3f
                }
            }

            binding.viewBorderSettingClose.visibility =
                if (SessionTracker.isEnabled()) View.GONE else View.VISIBLE


        }



        // Dims the four screen-type choices first, then the nested notch, water-drop and hole
        // holders, each with its own background view shown while disabled.
        notchSettingHolder?.let { holder ->
            val binding = holder.binding

            for (view in listOf(
                binding.tvNotchSettings,
                binding.ivFullType,
                binding.tvFullType,
                binding.ivWaterDropType,
                binding.tvWaterDropType,
                binding.ivHoleType,
                binding.tvHoleType,
                binding.ivNotchType,
                binding.tvNotchType,
                binding.viewFullType,
                binding.viewWaterDropType,
                binding.viewHoleType,
                binding.viewNotchType,
            )) {
                view.isClickable = isEnable
                view.alpha = if (isEnable) 1f else {
                    0.3f
                }
            }


            // The notch holder has both top and bottom width bars, while the water-drop holder
            // below has a single screen-width bar.
            holder.notchScreenViewHolder.let { notchScreenViewHolder ->
                val binding = notchScreenViewHolder.binding
                for (view in listOf(

                    binding.ivElTopRadius,
                    binding.ivElBottomRadius,
                    binding.ivElTopWidth,
                    binding.ivElBottomWidth,
                    binding.ivElScreenHeight,
                    binding.tvElBottomRadius,
                    binding.tvElTopWidth,
                    binding.tvElBottomWidth,
                    binding.tvElScreenHeight,
                    binding.tvElTopRadius,

                    binding.sbElTopWidth,
                    binding.sbElBottomWidth,
                    binding.sbElScreenHeight,
                    binding.sbElBottomRadius,
                    binding.sbElTopRadius,

                    )) {
                    view.isClickable = isEnable
                    view.alpha = if (isEnable) 1f else {
                        0.3f
                    }
                }
                binding.viewScreenBg.visibility =
                    if (SessionTracker.isEnabled()) View.GONE else View.VISIBLE

            }

            // The lambda parameter is named after the notch holder but refers to the water-drop
            // holder.
            holder.waterDropScreenViewHolder.let { notchScreenViewHolder ->
                val binding = notchScreenViewHolder.binding
                for (view in listOf(

                    binding.ivElTopRadius,
                    binding.ivElBottomRadius,
                    binding.ivElScreenWidth,
                    binding.ivElScreenHeight,

                    binding.tvElBottomRadius,
                    binding.tvElScreenWidth,
                    binding.tvElScreenHeight,
                    binding.tvElTopRadius,

                    binding.sbElScreenWidth,
                    binding.sbElScreenHeight,
                    binding.sbElBottomRadius,
                    binding.sbElTopRadius,

                    )) {
                    view.isClickable = isEnable
                    view.alpha = if (isEnable) 1f else {
                        0.3f
                    }
                }
                binding.viewWaterDropScreenBg.visibility =
                    if (SessionTracker.isEnabled()) View.GONE else View.VISIBLE

            }
            // The position label and view are part of this list, so they dim along with the hole
            // size and type controls.
            holder.holeScreenViewHolder.let { holeViewHolder ->
                val binding = holeViewHolder.binding
                for (view in listOf(

                    binding.tvHoleSetting,
                    binding.ivElHoleHeight,
                    binding.ivElHoleWidth,
                    binding.ivCapsuleType,
                    binding.ivCircleType,
                    binding.tvElHoleHeight,
                    binding.tvElHoleWidth,
                    binding.tvCircleType,
                    binding.tvCapsuleType,
                    binding.sbElHoleHeight,
                    binding.sbElWidth,

                    // 位置设置项
                    binding.tvPosition,
                    binding.viewPosition,
                )) {
                    view.isClickable = isEnable
                    view.alpha = if (isEnable) 1f else {
                        0.3f
                    }
                }
                binding.viewHoleBg.visibility =
                    if (SessionTracker.isEnabled()) View.GONE else View.VISIBLE

            }


        }

    }


    /**
     * Runs the one-time entry steps first, then asks the presenter for the color group and fills
     * every holder inside that callback. Finally it syncs btnDordavo and btnDisplay with stored
     * state.
     */
    override fun loadData() {


        // First entry only: the flag is cleared before the feature is switched on, so this branch
        // runs once. The banner holder and the marquee are then updated to match the new enabled
        // state.
        if (AppConfig.firstEnterDordaVo.get()) {
            AppConfig.firstEnterDordaVo.set(false)
            DordaVoConfig.setSetting(
                DordaVoConfig.store,
                Key.DordaVoEnable,
                true
            )
            // Read back from SessionTracker after setSetting, so the banner holder gets the stored
            // value rather than the literal true.
            val isEnable = SessionTracker.isEnabled()
            (requireHostActivity() as MainActivity).bannerAdViewHolder.setDordaVoEnabled(isEnable)
            (presenter as ElControllerMvpPresenter).marqueeView.visibility =
                View.VISIBLE

        } else if (AppConfig.secondEnterDordaVoConfig.get()) {
            AppConfig.secondEnterDordaVoConfig.set(false)
            // Below API 23 (M) the overlay permission counts as granted, so only the stored
            // overlay setting can trigger the dialog there.
            val isGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(
                requireHostActivity()
            )
            // Shown when either the system permission is missing or the stored overlay option is
            // off. If both are already in place, no dialog appears.
            if ((!isGranted || !SessionTracker.isOverlayEnabled())) {
                val coolestFunDialog = CoolestFunDialog(requireHostActivity() as MainActivity)
                // Tapping explore goes through setOverlayEnabled(true). Without the permission
                // this opens the settings screen; with it, the option is stored on directly.
                // Either way a long toast follows.
                coolestFunDialog.onExploreClick = {
                    setOverlayEnabled(true)
                    ToastHolder.emptyToast.value.run {
                        duration = Toast.LENGTH_LONG
                        setText(R.string.allow_detail)
                        show()
                    }
                }
                coolestFunDialog.showAtDefault()

            }

        }

        (presenter as ElControllerMvpPresenter).loadColorGroups { colorGroup ->
            colorHolder?.let {
                // Selects by the number of colors in the group, not by the colors themselves.
                it.selectColorGroup(colorGroup.colors.size)
                // The preset selection is only applied while customize mode is off; in customize
                // mode the custom list below is what the user sees.
                if (!AppConfig.customizeColor.get()) {


                    it.exclusiveAdapter.selectItem(colorGroup.colors.toList())
                }


                // The custom colors are stored as one string under "customize_color_array", with
                // an empty string as the default when nothing is stored.
                it.customColorString = PreferenceHelper.getValue(
                    "customize_color_array",
                    ""
                )

                it.colorList.apply {
                    clear()
                    // With no stored string, the list gets a TRANSPARENT first slot plus three
                    // fixed colors. The same three colors are then written back to preferences so
                    // later loads take the else branch.
                    if (it.customColorString.isNullOrEmpty()) {
                        add(0, Color.TRANSPARENT)
                        addAll(
                            listOf(
                                Color.parseColor("#67FF88"),
                                Color.parseColor("#2FDAFF"),
                                Color.parseColor("#2F5DFF"),
                            )
                        )
                        val colors = intArrayOf(
                            Color.parseColor("#67FF88"),
                            Color.parseColor("#2FDAFF"),
                            Color.parseColor("#2F5DFF"),
                        )
                        // Joins the color ints with "|" and adds no separator before the first
                        // one. For example, ints 1, 2 and 3 give "1|2|3". With three colors and
                        // indices 0 to 2, index % colors.size is just the index.
                        val colorString = StringBuffer().also {
                            for (index in 0 until 3) {

                                val color: Int = colors.get(index % colors.size)
                                if (it.length > 0) {
                                    it.append("|")
                                }

                                it.append(color)

                            }

                        }.toString()

                        it.customColorString = colorString

                        PreferenceHelper.putValue(
                            "customize_color_array",
                            colorString
                        )
                    } else {
                        // A TRANSPARENT slot is prepended only when the parsed list does not have
                        // exactly 10 entries. For example, three stored colors give a list of four
                        // with TRANSPARENT at index 0, while ten stored colors are used as they
                        // are.
                        if (DordaVoColorGroup.parseColorGroup(it.customColorString)
                                .size != 10
                        ) {
                            add(0, Color.TRANSPARENT)
                        }
                        addAll(DordaVoColorGroup.parseColorGroup(it.customColorString).toList())


                    }
                }

                // Hands the rebuilt list to the adapter, then syncs the customize button with the
                // stored mode and reapplies dimming, since the list change may have redrawn the
                // views.
                it.customizeAdapter.setItems(it.colorList)
                it.binding.btnCustomizeColor.isSelected =
                    AppConfig.customizeColor.get()
                it.setEnabledState(SessionTracker.isEnabled())
            }

            borderStylesHolder?.let {

                // Defaults to tab 0 when nothing is stored. If the stored index has no tab,
                // getTabAt returns null and selectTab receives null.
                val selectedPosition = PreferenceHelper.getValue(
                    "select_shape_type", 0
                )

                it.selectedTabIndex = selectedPosition

                it.binding.tlBorderStyles.let {
                    it.selectTab(it.getTabAt(selectedPosition))
                }
            }


            runStylesHolder?.let {

                // The sign of the stored speed is the direction: any positive speed passes true,
                // and zero or negative passes false.
                val speed = SessionTracker.borderSpeed()

                it.setRunDirection(speed > 0)

            }

            borderSettingHolder?.let {
                val binding = it.binding
                // The seek bar shows only the magnitude. For example, a stored speed of -5 gives
                // direction false and progress 5.
                binding.sbElSpeed.progress = abs(SessionTracker.borderSpeed().toInt())

                binding.sbElWidth.progress = SessionTracker.borderWidth().toInt()

                binding.sbElTopScreen.progress = SessionTracker.topRadius().toInt()

                binding.sbElBottomScreen.progress = SessionTracker.bottomRadius().toInt()


            }


            notchSettingHolder?.let {
                // Sets the screen type before the seek bars are filled, so the matching nested
                // holder is chosen from the stored shape.
                it.updateScreenType(SessionTracker.screenShape())

                val notchScreenViewHolder = it.notchScreenViewHolder
                val binding = notchScreenViewHolder.binding
                binding.sbElTopWidth.progress = SessionTracker.notchTopWidth().toInt()
                binding.sbElBottomWidth.progress = SessionTracker.notchBottomWidth().toInt()
                binding.sbElScreenHeight.progress = SessionTracker.notchHeight().toInt()
                binding.sbElBottomRadius.progress = SessionTracker.notchBottomRadius().toInt()
                binding.sbElTopRadius.progress = SessionTracker.notchTopRadius().toInt()


                val waterDropScreenViewHolder = it.waterDropScreenViewHolder
                val binding1 = waterDropScreenViewHolder.binding
                // The water-drop bars read the same stored notch values as the notch holder, so
                // both screens start from one shared set of numbers.
                binding1.sbElScreenWidth.progress = SessionTracker.notchTopWidth().toInt()
                binding1.sbElScreenHeight.progress = SessionTracker.notchHeight().toInt()
                binding1.sbElBottomRadius.progress = SessionTracker.notchBottomRadius().toInt()
                binding1.sbElTopRadius.progress = SessionTracker.notchTopRadius().toInt()

                val holeScreenViewHolder = it.holeScreenViewHolder
                // The hole holder takes its stored type through applyHoleType instead of seek-bar
                // values.
                holeScreenViewHolder.applyHoleType(SessionTracker.currentHoleType())

            }

        }



        // This runs right after loadColorGroups is called, independent of when its callback fires.
        val enabled = DordaVoConfig.SessionTracker.isEnabled()

        (binding as? FragmentElBinding)?.let {
            it.btnDordavo?.isSelected = enabled


            // Runs only when the binding is present, after btnDordavo reflects the stored flag.
            refreshViewStates()
        }
        (binding as? FragmentElBinding)?.btnDisplay?.isSelected = DordaVoConfig.SessionTracker.isOverlayEnabled()


    }


    /**
     * Clicks on viewDisplayClose do nothing. That view is shown over the display row while the
     * feature is off, so taps there never reach btnDisplay.
     */
    override fun onClickView(v: View) {
        (binding as? FragmentElBinding)?.let { b ->


            if (v != b.viewDisplayClose) {
                if (v == b.btnDordavo) {


                    // Flips the stored flag and reads it back. The button selection, marquee
                    // visibility, event and banner holder all follow the stored value.
                    val enabled = !SessionTracker.isEnabled()
                    DordaVoConfig.setSetting(
                        DordaVoConfig.store,
                        Key.DordaVoEnable,
                        enabled
                    )

                    // The marquee is VISIBLE only while the feature is on and GONE otherwise.
                    b.btnDordavo.isSelected = SessionTracker.isEnabled()


                    (presenter as ElControllerMvpPresenter).marqueeView.visibility =
                        (if (SessionTracker.isEnabled()) View.VISIBLE else View.GONE)


                    refreshViewStates()
                    if (SessionTracker.isEnabled()) {
                        EventTracker.logEvent("edge_lighting_click", "swich_on")
                    } else {
                        EventTracker.logEvent("edge_lighting_click", "swich_off")
                    }

                    (requireHostActivity() as MainActivity).also { activity ->
                        SessionTracker.isEnabled()
                        // The button was set from the stored flag just above, so the banner holder
                        // gets that same state.
                        val isDordaVoEnabled = b.btnDordavo.isSelected
                        activity.bannerAdViewHolder.setDordaVoEnabled(isDordaVoEnabled)
                    }


                } else if (v == b.btnDisplay) {
                    // The button is flipped before the stored setting changes. If the permission
                    // is missing and the user turns it on, the button stays selected until
                    // onResume reconciles it with the real result.
                    b.btnDisplay.isSelected = !b.btnDisplay.isSelected
                    setOverlayEnabled(b.btnDisplay.isSelected)
                }
            }
        }
    }

    /**
     * Without the permission, only turning the option on does anything beyond logging; turning it
     * off stores nothing. With the permission, the chosen value is stored directly under
     * OverOtherAppEnable.
     */
    fun setOverlayEnabled(isChecked: Boolean) {
        val isGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(
            requireHostActivity()
        )
        // Events are split by whether the permission was held and by the requested value, giving
        // four distinct labels across the two branches.
        if (!isGranted) {
            if (isChecked) {
                EventTracker.logEvent("edge_lighting_click", "without_permi_on")
            } else {
                EventTracker.logEvent("edge_lighting_click", "without_permi_off")
            }
            if (isChecked) {
                // Ask for the overlay permission; the result is picked up in onResume
                startActivityForResult(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION").apply {
                    data = Uri.fromParts("package", requireHostActivity().packageName, null)
                }, overlayRequestCode)
                // Marked after the launch, so the next onResume knows to check the outcome.
                pendingOverlayRequest = true
            }
        } else {
            if (isChecked) {
                EventTracker.logEvent("edge_lighting_click", "with_permi_on")
            } else {
                EventTracker.logEvent("edge_lighting_click", "with_permi_off")
            }
            // Only reached when the permission is held or the device is below API 23.
            DordaVoConfig.setSetting(
                DordaVoConfig.store, Key.OverOtherAppEnable,
                isChecked
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading nativeAd here creates the ad holder if it was never accessed, as long as the
        // binding is present; otherwise the call is skipped.
        nativeAd?.destroyNativeAd()
    }

    /**
     * Runs the permission checks each time the screen comes back, including after the settings
     * screen closes.
     */
    override fun onResume() {
        super.onResume()
        val overlayEnabled = SessionTracker.isOverlayEnabled()
        // Logs when the stored option is on but the system permission is no longer held on API 23
        // and up. It only logs; the stored value is not changed here.
        if (overlayEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                requireHostActivity()
            )
        ) {
            EventTracker.logEvent(
                "edge_lighting_click",
                "with_permi_auto_off"
            )
        }
        // Cleared first so that a later resume does not repeat this step.
        if (pendingOverlayRequest) {
            pendingOverlayRequest = false
            val withOverlay =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(requireHostActivity())
            // Stores the real permission result, so a denial in settings turns the option off even
            // though the button was selected before leaving.
            DordaVoConfig.setSetting(
                DordaVoConfig.store,
                Key.OverOtherAppEnable,
                withOverlay
            )
            if (SessionTracker.isOverlayEnabled()) {
                EventTracker.logEvent("edge_lighting_click", "without_permi_on")
            } else {
                EventTracker.logEvent("edge_lighting_click", "without_permi_off")
            }
        }
        // The button should be selected only when the permission is held and the option is stored
        // on. For example, stored on with the permission revoked gives false, and the button is
        // deselected.
        val toCheck =
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(requireHostActivity())) && SessionTracker.isOverlayEnabled()
        (binding as? FragmentElBinding)?.let {
            if (null == it.btnDisplay || toCheck != it.btnDisplay.isSelected) {
                it.btnDisplay.isSelected = toCheck
            }
        }
    }

    /**
     * Returns the ad holder only while the binding is a FragmentElBinding and null otherwise.
     */
    override fun getMiniPlayerHolder(): BasicNativeAd<*>? {
        (binding as? FragmentElBinding)?.let {
            return nativeAd
        }
        return null
    }

    /**
     * Passes this fragment as the view, and every cast to ElControllerMvpPresenter in this class
     * relies on this return type.
     */
    override fun createPresenter(): ElControllerMvpPresenter {
        return ElControllerMvpPresenterImp(this)
    }

    /**
     * Lists the three views that onClickView tells apart, including viewDisplayClose, whose clicks
     * are received but do nothing.
     */
    override fun getBindingViews(): Array<View>? {


        (binding as? FragmentElBinding)?.let { b ->

            return arrayOf(
                b.btnDordavo,
                b.btnDisplay,
                b.viewDisplayClose,

                )
        }

        // Reached only when the binding is not a FragmentElBinding.
        return null
    }

}
