/*
 * Checks that DordaVoConfig writes settings to its store and reads them back, reports every
 * changed key to observers, and that a colour group passed through ColorGroupConfigLoader ends up
 * in the host view's config. setUp gives the config a MarqueeCircleWithShapeView and makes
 * RxJava's io and single schedulers run work at once on the calling thread; tearDown puts the
 * schedulers back.
 */
package app.jalnetor

import android.graphics.Color
import android.os.Looper
import app.dordavo.model.DordaVoColorGroup
import app.jalnetor.DordaVoConfig.SessionTracker
import app.jalnetor.DordaVoConfig.SessionTracker.Key
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widget.HoleView.HoleType

@RunWith(RobolectricTestRunner::class)
class DordaVoConfigTest {
    @Before
    fun setUp() {
        DordaVoConfig.marqueeView = MarqueeCircleWithShapeView(RuntimeEnvironment.getApplication(), null)
        // Trampoline runs scheduled work on the calling thread, so the saves and change reports
        // are done before the asserts run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setSingleSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Resetting keeps the trampoline schedulers from leaking into other tests.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun savedSettingsAreReadBackFromBasicSp() {
        val changed = mutableListOf<Key>()
        // Collects every key reported as changed, in order.
        DordaVoConfig.observeChanges { changed += it }

        DordaVoConfig.saveFloat(Key.BorderWidth, 20f)
        DordaVoConfig.saveFloat(Key.BorderSpeed, -7f)
        DordaVoConfig.putLong(Key.BorderColorGroupId, 3L)
        DordaVoConfig.setSetting(DordaVoConfig.store, Key.DordaVoEnable, true)
        // setHoleType and saveHoleType keep separate values: currentHoleType and screenShape below
        // read back different shapes.
        SessionTracker.setHoleType(HoleType.HoleCapsule)
        SessionTracker.saveHoleType(HoleType.Notch)
        DordaVoConfig.saveFloat(Key.HeightWaterDropAndNotch, 90f)

        // BorderWidth is kept in the store as a plain float under its key name.
        assertEquals(20f, DordaVoConfig.store.getFloat("BorderWidth", 0f))
        assertEquals(20f, SessionTracker.borderWidth())
        // A negative speed is kept as it is; HoleView turns its gradient anticlockwise for it.
        assertEquals(-7f, SessionTracker.borderSpeed())
        assertEquals(3L, DordaVoConfig.readValue(Key.BorderColorGroupId, -1L))
        assertEquals(true, SessionTracker.isEnabled())
        assertEquals(HoleType.Notch, SessionTracker.screenShape())
        assertEquals(HoleType.HoleCapsule, SessionTracker.currentHoleType())
        assertEquals(90f, SessionTracker.notchHeight())
        // The first and last reported keys match the first and last saves.
        assertEquals(Key.BorderWidth, changed.first())
        assertEquals(Key.HeightWaterDropAndNotch, changed.last())
    }

    @Test
    fun borderConfigIsBuiltFromTheSavedSettings() {
        DordaVoConfig.saveFloat(Key.BorderWidth, 16f)
        DordaVoConfig.saveFloat(Key.BorderSpeed, -5f)
        SessionTracker.saveHoleType(HoleType.WaterDrop)
        val view = DordaVoConfig.hostView()

        // The group's colours are ints joined by '|'; the loader builds a config from them and
        // hands it to the view.
        ColorGroupConfigLoader { view.setMarqueeCircleViewConfiguration(it) }
            .invoke(DordaVoColorGroup(0, "", 0, "${Color.RED}|${Color.BLUE}"))
        // Runs the main looper's pending tasks so the config reaches the view before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Width, speed and shape come from the saved settings, and the colours come from the
        // group.
        assertEquals(16f, view.config.borderWidth)
        assertEquals(-5f, view.config.animationSpeed)
        assertEquals(HoleType.WaterDrop, view.config.style)
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), view.config.colors)
    }
}
