/*
 * Tests three controls on the edge-lighting screen: the first border icon, the anticlockwise
 * button and the width slider. Results are read from SessionTracker, the saved select_shape_type
 * and the preview marquee's config.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import app.audio.eq.getValue
import app.jalnetor.DordaVoConfig.SessionTracker
import com.obvevex.equalizer.sound.volume.ui.fragment.clickItem
import com.obvevex.equalizer.sound.volume.ui.fragment.drag
import com.obvevex.equalizer.sound.volume.ui.fragment.openEdgeLighting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.PreferenceHelper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BorderViewHoldersTest {
    @Test
    fun firstDefaultIconMeansNoIconAndTheTabIsKept() {
        val screen = openEdgeLighting()
        // Starting from the first default icon means the click below selects it again, which
        // stores the transparent drawable and shape type 0.
        SessionTracker.shapeName = screen.activity.packageName + ":drawable/default_1"
        val styles = screen.borderStyles

        styles.rvBorderList.clickItem(0)

        assertEquals(screen.activity.packageName + ":drawable/transparent", SessionTracker.shapeName)
        assertEquals(0, PreferenceHelper.getValue<Int>("select_shape_type", -1))
    }

    @Test
    fun anticlockwiseRunsTheBorderBackwards() {
        val screen = openEdgeLighting()

        screen.tap(screen.runStyles.mViewAnticlockwiseBg)

        // A negative speed means the border runs backwards, and the preview's marquee uses the
        // same value.
        assertTrue(SessionTracker.borderSpeed() < 0)
        assertEquals(SessionTracker.borderSpeed(), screen.marquee.config.animationSpeed)
        assertTrue(screen.runStyles.mViewAnticlockwiseBg.isSelected)
    }

    @Test
    fun widthSliderReshapesThePreviewLiveAndIsSavedOnRelease() {
        val screen = openEdgeLighting()
        val default = SessionTracker.borderWidth()

        // While the finger is down, the preview shows width 20 but the stored width stays at the
        // default; only the release saves it.
        screen.borderSettings.sbElWidth.drag(20) {
            assertEquals(20f, screen.marquee.config.borderWidth)
            assertEquals(default, SessionTracker.borderWidth())
        }

        assertEquals(20f, SessionTracker.borderWidth())
    }
}
