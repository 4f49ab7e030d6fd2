/*
 * Tests the preset list screen reached from the EQ tab: choosing presets, renaming and deleting
 * user presets, and how the EQ tab's sliders, knobs, curve and title follow. openPresetList opens
 * the EQ tab, runs an optional step there, taps the preset title and builds the started activity
 * from its intent. It also stores the EQ tab view and fragment in lateinit fields, so the knob and
 * turn helpers work only after it has run. Stored presets are read back through
 * EqPresetRepository's DAO to compare with what the screen and VBEQInstance show.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.view.View
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.equalizer.SdkCompat
import app.equalizer.db.EqPresetRepository
import com.basic.vbeqlibrary.VBEQInstance
import com.basic.vbeqlibrary.equalizer.parameter.EqParameterListPreset
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.awaitBundledPresets
import com.obvevex.equalizer.sound.volume.openEqTab
import com.obvevex.equalizer.sound.volume.releaseEngine
import com.obvevex.equalizer.sound.volume.settle
import com.obvevex.equalizer.sound.volume.turnKnobQuarterClockwise
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterEqPresetList
import com.obvevex.equalizer.sound.volume.ui.fragment.EqFragment
import com.obvevex.equalizer.sound.volume.ui.view.KnobSeekBar
import com.obvevex.equalizer.sound.volume.ui.view.LinearSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The preset list, opened from the EQ tab's preset title as a user does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EqPresetListActivityTest {

    @After
    fun tearDown() = releaseEngine()

    private val dao get() = EqPresetRepository.eqDao
    private lateinit var eqTab: View
    private lateinit var eqFragment: EqFragment

    /**
     * The onEqTab step runs before the list opens, so state made there, such as a turned knob, is
     * what the list and later choices start from.
     */
    private fun openPresetList(onEqTab: () -> Unit = {}): EqPresetListActivity {
        val (main, fragment) = openEqTab()
        eqTab = fragment.requireView()
        eqFragment = fragment
        onEqTab()
        fragment.requireView().findViewById<View>(R.id.layout_eq_preset).performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        // The title tap must start EqPresetListActivity; that same intent is handed to
        // buildActivity, so the screen starts as the tap asked.
        assertEquals(EqPresetListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(EqPresetListActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    private fun EqPresetListActivity.list() = findViewById<RecyclerView>(R.id.rv_preset_list)

    private fun EqPresetListActivity.itemView(position: Int): View {
        // Scrolling and then settling lets the RecyclerView bind the row; the !! fails the test if
        // the holder is still missing.
        list().scrollToPosition(position)
        settle(2)
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Whether the row at [position] shows the in-use mark (its art shows only while the row is selected). */
    private fun EqPresetListActivity.marked(position: Int) =
        itemView(position).findViewById<ImageView>(R.id.iv_selected_hook).drawable.current is BitmapDrawable

    private fun EqPresetListActivity.presets() = (list().adapter as RvAdapterEqPresetList).items

    private fun EqPresetListActivity.choose(name: String) {
        // indexOfFirst gives -1 for an unknown name, which then fails inside itemView.
        itemView(presets().indexOfFirst { it.name == name }).performClick()
        settle()
    }

    /** With the equalizer on, the Bass knob turned a quarter and let go. */
    private fun turnBassWithTheEqualizerOn() {
        eqTab.findViewById<View>(R.id.iv_eq_switch).performClick()
        settle()
        eqTab.findViewById<View>(R.id.ksb_bass).turnKnobQuarterClockwise()
    }

    private fun knob(id: Int) = eqTab.findViewById<KnobSeekBar>(id).mProgress

    /**
     * Settles before reading, so a popup posted by the last click is already shown; this private
     * helper is used in this class instead of the package-level latestPopup.
     */
    private fun latestPopup(): PopupWindow {
        settle(1)
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    }

    /** A preset the user saved earlier. */
    private fun storeUserPreset(name: String): EqParameterListPreset {
        awaitBundledPresets()
        // Copies the bundled bass preset's bands under a new name and keeps the id that insert
        // returns, so later lookups by id find this row.
        return EqParameterListPreset(name, dao.queryPresetByName("bass", 0)!!.data.toMutableList(), 1, SdkCompat.isModernSdk)
            .apply { id = dao.insert(this) }
    }

    @Test
    fun tappingAPresetAppliesItAndTheEqTabShowsIt() {
        val activity = openPresetList()
        val names = activity.presets().map { it.name }
        // The list opens with customize, enhance and bass first, and the in-use customize row is
        // both selected and marked.
        assertEquals(listOf("customize", "enhance", "bass"), names.take(3))
        assertTrue(activity.itemView(0).isSelected)
        assertEquals(listOf(true, false, false), (0..2).map { activity.marked(it) })

        activity.itemView(2).performClick()
        settle()

        assertEquals("bass", VBEQInstance.currentPreset!!.name)
        assertEquals(dao.queryPresetByName("bass", 0)!!.id, VBEQInstance.currentPresetId())
        assertTrue(activity.itemView(2).isSelected)
        assertEquals(listOf(false, false, true), (0..2).map { activity.marked(it) })
        // The stored name is lowercase bass, while the row and the EQ tab show Bass.
        assertEquals("Bass", activity.itemView(2).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Bass", eqTab.findViewById<TextView>(R.id.tv_eq_preset).text.toString())

        activity.findViewById<View>(R.id.iv_back).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun presetsChosenAfterABassTurnShowOnTheSlidersKnobsAndCurve() {
        val activity = openPresetList(::turnBassWithTheEqualizerOn)
        // Boxy is 125 + 250 Hz of 21 dB, Definition 500 + 1000 Hz of 21 dB, Brightness 2k + 4k + 8k Hz of 24 dB
        for ((name, knobs) in listOf("rock" to listOf(19, -10, 29), "pop" to listOf(29, 43, 4))) {
            activity.choose(name)

            val gains = dao.queryPresetByName(name, 0)!!.data.map { it.gain }
            val sliders = eqTab.findViewById<RecyclerView>(R.id.rv_eq_parameter_list)
            // Slider positions are the stored gains truncated to Int, while the curve's waveData
            // equals the gains themselves.
            assertEquals(gains.map { it.toInt() }, gains.indices.map {
                sliders.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<LinearSeekBar>(R.id.lsb_eq_parameter).mProgress
            })
            // After each choice, the three knobs must show these values for that preset.
            assertEquals(knobs, listOf(knob(R.id.ksb_boxy), knob(R.id.ksb_definition), knob(R.id.ksb_brightness)))
            assertEquals(gains, eqFragment.spectrumHolder!!.waveData)
        }
    }

    @Test
    fun aBoxyTurnAfterChoosingAPresetMovesFromTheLevelShown() {
        val activity = openPresetList(::turnBassWithTheEqualizerOn)
        activity.choose("pop")

        eqTab.findViewById<View>(R.id.ksb_boxy).turnKnobQuarterClockwise()
        settle()

        // a quarter turn is 60 of the knob's 200 steps, from Pop's 29
        assertEquals(89, knob(R.id.ksb_boxy))
        // 250 Hz is one of Boxy's bands, so the turn lifts the current preset's gain there above
        // 4.
        assertTrue(VBEQInstance.currentPreset!!.parameterAt(250f)!!.gain > 4f)
    }

    @Test
    fun renamingAUserPresetUpdatesItsRow() {
        val party = storeUserPreset("Party")
        val activity = openPresetList()
        // A stored user preset sits at index 1, right after customize.
        assertEquals(party, activity.presets()[1])

        activity.itemView(1).findViewById<View>(R.id.iv_more).performClick()
        latestPopup().contentView.findViewById<View>(R.id.tv_rename).performClick()
        val dialog = latestPopup()
        val name = dialog.contentView.findViewById<EditText>(R.id.et_name)
        // The rename dialog opens with the current name filled in.
        assertEquals("Party", name.text.toString())
        name.setText("Night")
        dialog.contentView.findViewById<View>(R.id.tv_save).performClick()
        settle()

        assertFalse(dialog.isShowing)
        assertEquals("Night", dao.loadPreset(party.id)!!.name)
        assertEquals("Night", activity.itemView(1).findViewById<TextView>(R.id.tv_title).text.toString())
        // Renaming a preset that is not in use leaves customize as the current preset.
        assertEquals("customize", VBEQInstance.currentPreset!!.name)
    }

    @Test
    fun renamingThePresetInUseKeepsItInUseUnderItsNewName() {
        val beta = storeUserPreset("Beta")
        val activity = openPresetList()
        activity.choose("Beta")

        activity.itemView(1).findViewById<View>(R.id.iv_more).performClick()
        latestPopup().contentView.findViewById<View>(R.id.tv_rename).performClick()
        val dialog = latestPopup()
        dialog.contentView.findViewById<EditText>(R.id.et_name).setText("Beta Max")
        dialog.contentView.findViewById<View>(R.id.tv_save).performClick()
        settle()

        // The in-use preset keeps its id under the new name in the engine, in the stored setting
        // and on the EQ tab, and its row stays selected.
        assertEquals(beta.id to "Beta Max", VBEQInstance.currentPreset!!.let { it.id to it.name })
        assertEquals(beta.id, VBEQInstance.Settings.current()!!.getLong("EqParameterListPreset", 0))
        assertEquals("Beta Max", eqTab.findViewById<TextView>(R.id.tv_eq_preset).text.toString())
        assertTrue(activity.itemView(1).isSelected)
    }

    @Test
    fun deletingAUserPresetRemovesItsRowAndItem() {
        val party = storeUserPreset("Party")
        val activity = openPresetList()

        activity.itemView(1).findViewById<View>(R.id.iv_more).performClick()
        latestPopup().contentView.findViewById<View>(R.id.tv_delete).performClick()
        val confirm = latestPopup()
        // The confirm popup has its own tv_delete button, so this second click is on the confirm
        // dialog, not on the menu.
        assertEquals("Delete preset \"Party\"?", confirm.contentView.findViewById<TextView>(R.id.tv_title).text.toString())
        confirm.contentView.findViewById<View>(R.id.tv_delete).performClick()
        settle()

        assertFalse(confirm.isShowing)
        // After deletion the row is gone from the database and the item is gone from the adapter's
        // list.
        assertNull(dao.loadPreset(party.id))
        assertFalse(party in activity.presets())
    }
}
