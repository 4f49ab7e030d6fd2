/*
 * Tests the colour section of the edge-lighting screen: picking an exclusive three-colour set,
 * adding custom colours with the plus, reordering them by drag, the ten-item cap, and an add
 * followed at once by a delete. Each result is checked in up to three places: the custom list
 * saved as customize_color_array, the colour group stored under Key.BorderColorGroupId, and the
 * colours the preview marquee shows. Saves and preview updates land on background threads, so
 * tests poll with waitUntil, and each custom-list test first waits for four items: the plus,
 * stored as TRANSPARENT, and three colours.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import app.audio.eq.AppConfig
import app.audio.eq.getValue
import app.jalnetor.DordaVoConfig
import app.jalnetor.DordaVoConfig.SessionTracker.Key
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterCustomizeColor
import com.obvevex.equalizer.sound.volume.ui.fragment.ElScreen
import com.obvevex.equalizer.sound.volume.ui.fragment.clickItem
import com.obvevex.equalizer.sound.volume.ui.fragment.layOut
import com.obvevex.equalizer.sound.volume.ui.fragment.openEdgeLighting
import com.obvevex.equalizer.sound.volume.ui.fragment.storedColourGroup
import com.obvevex.equalizer.sound.volume.ui.fragment.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView
import prefs.PreferenceHelper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ColorSettingViewHolderTest {
    /**
     * Reads the stored group id, with -1 when there is none, and loads that group; the !! fails
     * the test when no group matches.
     */
    private fun storedGroupColours() =
        storedColourGroup(DordaVoConfig.readValue(Key.BorderColorGroupId, -1L).toLong())!!.colors

    /** The plus (item 0) opens the colour picker, whose Select adds the colour shown. */
    private fun RecyclerView.addCustomColour() {
        clickItem(0)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<android.view.View>(R.id.tv_custom_select).performClick()
    }

    /** The delete mark of the colour at [position]. */
    private fun RecyclerView.deleteCustomColourAt(position: Int) {
        // layOut binds the rows, so the holder at the given position exists before its delete mark
        // is clicked.
        layOut()
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.iv_custom_color_delete).performClick()
    }

    @Test
    fun exclusiveThreeColourSetBecomesTheBorderColours() {
        val screen = openEdgeLighting()
        val colour = screen.color

        // viewThirdColor switches to the exclusive sets, and item 1 of rvColorList is then tapped
        // as a three-colour set.
        screen.tap(colour.viewThirdColor)
        screen.tap(colour.rvColorList.layoutManager!!.findViewByPosition(1)!!)

        // The set's three colours, in order, must reach both the preview and the stored group;
        // customizeColor stays false because they aren't custom colours.
        val expected = listOf("#CE67FF", "#671CE1", "#5200FF").map { Color.parseColor(it) }.toIntArray()
        waitUntil { screen.marquee.config.colors.contentEquals(expected) }
        assertArrayEquals(expected, storedGroupColours())
        assertFalse(AppConfig.customizeColor.get())
    }

    @Test
    fun colourPickedWithPlusJoinsTheCustomListAndTheBorder() {
        val screen = openEdgeLighting()
        val list = screen.color.rvCustomizeColorList
        val adapter = list.adapter as RvAdapterCustomizeColor
        waitUntil { adapter.itemCount == 4 }

        list.clickItem(0)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val picked = adapter.colorDialog!!.selectedColor
        popup.contentView.findViewById<android.view.View>(R.id.tv_custom_select).performClick()

        // The new colour goes first, ahead of the three earlier ones, in the saved string, the
        // border and the stored group alike.
        val expected = intArrayOf(picked) + listOf("#67FF88", "#2FDAFF", "#2F5DFF").map { Color.parseColor(it) }.toIntArray()
        assertEquals(expected.joinToString("|"), PreferenceHelper.getValue("customize_color_array", ""))
        waitUntil { screen.marquee.config.colors.contentEquals(expected) }
        assertArrayEquals(expected, storedGroupColours())
        assertTrue(AppConfig.customizeColor.get())
    }

    @Test
    fun customColourDraggedFromFirstToThirdPlaceIsStillThirdAfterReopening() {
        val screen = openEdgeLighting()
        val list = screen.color.rvCustomizeColorList
        val adapter = list.adapter as RvAdapterCustomizeColor
        waitUntil { adapter.itemCount == 4 }
        val moved = adapter.items[1]
        screen.scrollTo(list)

        // A long press on the first colour, then the finger moves to the third and lifts.
        val (x0, y0) = screen.centre(list.layoutManager!!.findViewByPosition(1)!!)
        val (x1, y1) = screen.centre(list.layoutManager!!.findViewByPosition(3)!!)
        // All events share downAt so they form one gesture, with idling between them so the long
        // press and the drag can go on.
        val downAt = SystemClock.uptimeMillis()
        screen.touch(MotionEvent.ACTION_DOWN, x0, y0, downAt)
        idleMain(1)
        for (step in 1..10) {
            screen.touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, downAt)
            idleMain(0)
        }
        screen.touch(MotionEvent.ACTION_UP, x1, y1, downAt)
        idleMain()

        // The moved colour now sits at index 3, last of the custom colours, and the border's last
        // colour matches it.
        assertEquals(moved, adapter.items[3])
        waitUntil { screen.marquee.config.colors.lastOrNull() == moved }
        // The first screen is torn down before a new main screen is built, so the reopened list
        // must read the saved order.
        screen.controller.pause().stop().destroy()
        val again = ElScreen(openMainScreen())
        again.activity.binding.tabLayout.getTabAt(3)!!.select()
        val reopened = again.color.rvCustomizeColorList.adapter as RvAdapterCustomizeColor
        waitUntil { reopened.itemCount == 4 }
        assertEquals(moved, reopened.items[3])
    }

    @Test
    fun tenthCustomColourTakesThePlusAwayAndDeletingOneBringsItBack() {
        val screen = openEdgeLighting()
        val list = screen.color.rvCustomizeColorList
        val adapter = list.adapter as RvAdapterCustomizeColor
        waitUntil { adapter.itemCount == 4 }

        // Seven added to the three existing colours make ten, and at ten the plus leaves the list,
        // so no item is TRANSPARENT.
        repeat(7) {
            list.addCustomColour()
        }
        assertEquals(10, adapter.items.size)
        assertFalse(adapter.items.contains(Color.TRANSPARENT))
        assertEquals(10, PreferenceHelper.getValue("customize_color_array", "").split("|").size)

        // Deleting one leaves nine saved colours and brings the plus back at index 0, so the
        // adapter holds ten items again.
        list.deleteCustomColourAt(4)

        assertEquals(Color.TRANSPARENT, adapter.items[0])
        assertEquals(10, adapter.items.size)
        assertEquals(9, PreferenceHelper.getValue("customize_color_array", "").split("|").size)
    }

    @Test
    fun aColourAddedAndOneDeletedRightAfterLeaveTheBorderOnTheLastList() {
        val screen = openEdgeLighting()
        val list = screen.color.rvCustomizeColorList
        val adapter = list.adapter as RvAdapterCustomizeColor
        waitUntil { adapter.itemCount == 4 }

        // Each edit saves and reaches the border on a background thread: the older one must not land last.
        repeat(6) {
            // The wait below needs a new config object, so a preview that never changed can't pass
            // on its old state.
            val before = screen.marquee.config
            list.addCustomColour()
            list.deleteCustomColourAt(2)
            val saved = PreferenceHelper.getValue("customize_color_array", "")
            fun shown() = listOf(storedGroupColours(), screen.marquee.config.colors).map { it.joinToString("|") }
            waitUntil { screen.marquee.config !== before && shown() == listOf(saved, saved) }
            // Ten more idle rounds follow before checking again, so an older edit finishing later
            // would show up here.
            repeat(10) { idleMain(0); Thread.sleep(10) }
            assertEquals(listOf(saved, saved), shown())
        }
    }
}
