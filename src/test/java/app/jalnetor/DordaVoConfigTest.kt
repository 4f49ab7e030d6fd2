package app.jalnetor

import app.jalnetor.DordaVoConfig.SessionTracker
import app.jalnetor.DordaVoConfig.SessionTracker.Key
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import widget.HoleView.HoleType

@RunWith(RobolectricTestRunner::class)
class DordaVoConfigTest {
    @Before
    fun setUp() {
        DordaVoConfig.marqueeView = MarqueeCircleWithShapeView(RuntimeEnvironment.getApplication(), null)
    }

    @Test
    fun savedSettingsAreReadBackFromBasicSp() {
        val changed = mutableListOf<Key>()
        DordaVoConfig.observeChanges { changed += it }

        DordaVoConfig.saveFloat(Key.BorderWidth, 20f)
        DordaVoConfig.saveFloat(Key.BorderSpeed, -7f)
        DordaVoConfig.putLong(Key.BorderColorGroupId, 3L)
        DordaVoConfig.setSetting(DordaVoConfig.store, Key.DordaVoEnable, true)
        SessionTracker.setHoleType(HoleType.HoleCapsule)
        SessionTracker.saveHoleType(HoleType.Notch)
        DordaVoConfig.saveFloat(Key.HeightWaterDropAndNotch, 90f)

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BasicSp", 0)
        assertEquals(20f, prefs.getFloat("BorderWidth", 0f))
        assertEquals(20f, SessionTracker.borderWidth())
        assertEquals(-7f, SessionTracker.borderSpeed())
        assertEquals(3L, DordaVoConfig.readValue(Key.BorderColorGroupId, -1L))
        assertEquals(true, SessionTracker.isEnabled())
        assertEquals(HoleType.Notch, SessionTracker.screenShape())
        assertEquals(HoleType.HoleCapsule, SessionTracker.currentHoleType())
        assertEquals(90f, SessionTracker.notchHeight())
        assertEquals(Key.BorderWidth, changed.first())
        assertEquals(Key.HeightWaterDropAndNotch, changed.last())
    }
}
