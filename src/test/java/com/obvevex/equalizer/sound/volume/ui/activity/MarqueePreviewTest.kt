/*
 * Checks that the edge-lighting border on MainActivity takes up stored settings on resume. The
 * test writes a colour group straight into the Room database, stores its id and a border width,
 * then pauses and resumes the screen. It then checks that the border covers the whole decor view
 * and is stacked above the view pager.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.view.ViewGroup
import androidx.room.Room
import app.dordavo.model.DordaVoColorGroup
import app.jalnetor.DordaVoConfig
import app.jalnetor.DordaVoConfig.SessionTracker.Key
import com.base.edgelightinglibrary.db.EdgeLightingDataBase
import com.obvevex.equalizer.sound.volume.ui.fragment.openEdgeLighting
import com.obvevex.equalizer.sound.volume.ui.fragment.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MarqueePreviewTest {
    @Test
    fun resumeDrawsTheStoredColourGroupAndWidthOnTheInAppBorder() {
        val screen = openEdgeLighting()
        // A separate handle on "DordaVoColorGroup.db" that allows main-thread queries, so the row
        // is inserted synchronously; it is closed before the screen reads the group.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), EdgeLightingDataBase::class.java, "DordaVoColorGroup.db")
            .allowMainThreadQueries().build()
        val id = db.colorGroupDao().insertAll(listOf(DordaVoColorGroup(0, "", 1, "-1|-16776961")))[0]
        db.close()
        // The id returned for the inserted row is stored as the border's colour group.
        DordaVoConfig.putLong(Key.BorderColorGroupId, id)
        DordaVoConfig.saveFloat(Key.BorderWidth, 20f)

        screen.controller.pause().resume()

        // The group is read back asynchronously, so waitUntil polls until the "|"-separated string
        // has become this two-value colour array.
        waitUntil { screen.marquee.config.colors.contentEquals(intArrayOf(-1, -16776961)) }
        assertEquals(20f, screen.marquee.config.borderWidth)
        // The border runs around the whole screen, drawn above the pages.
        val window = screen.activity.window.decorView
        assertEquals(window.width to window.height, screen.marquee.width to screen.marquee.height)
        val parent = screen.marquee.parent as ViewGroup
        // A higher child index draws later, so the border paints over the pager.
        assertTrue(parent.indexOfChild(screen.marquee) > parent.indexOfChild(screen.activity.binding.viewPager))
    }
}
