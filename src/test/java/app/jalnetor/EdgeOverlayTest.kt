/*
 * Checks on Robolectric that the edge-lighting border view joins the window manager's views when
 * music starts while the app is in the background, and leaves when music stops. The test grants
 * over-other-apps drawing, opens the edge lighting screen, turns on the over-other-apps setting
 * and stops the activity before it touches playback. tearDown resets DordaVoConfig, the playing
 * flag and the overlay permission, because these are shared objects that outlive the test in this
 * JVM.
 */
package app.jalnetor

import android.content.Context
import android.media.AudioManager
import android.view.WindowManager
import app.audio.eq.MusicPlaybackController
import app.jalnetor.DordaVoConfig.SessionTracker.Key
import com.obvevex.equalizer.sound.volume.ui.fragment.openEdgeLighting
import com.obvevex.equalizer.sound.volume.ui.fragment.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EdgeOverlayTest {
    @After
    fun tearDown() {
        DordaVoConfig.release()
        MusicPlaybackController.isPlaying = false
        ShadowSettings.setCanDrawOverlays(false)
    }

    @Test
    fun musicPlayingWhileTheAppIsInTheBackgroundShowsTheBorderOverOtherApps() {
        val app = RuntimeEnvironment.getApplication()
        // Activities of earlier tests in this JVM were never stopped: the app's count of started ones starts afresh.
        Class.forName("app.jalnetor.ForegroundTracker").getDeclaredField("started").apply { isAccessible = true }
            .setInt(null, 0)
        MusicPlaybackController.isPlaying = false
        ShadowSettings.setCanDrawOverlays(true)
        val screen = openEdgeLighting()
        DordaVoConfig.setSetting(DordaVoConfig.store, Key.OverOtherAppEnable, true)
        // Pausing and stopping the screen's activity puts the app in the background before
        // playback starts, as the test's name requires.
        screen.controller.pause().stop()
        // The shadow of the window manager lists the views added to it, so the border's presence
        // can be checked directly.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)

        // The shadow's music flag and the controller's flag are set together, so the two sources
        // of playback state agree.
        shadowOf(app.getSystemService(AudioManager::class.java)).setIsMusicActive(true)
        MusicPlaybackController.setPlaying(true)

        assertTrue(windows.views.contains(OverlayManager.view))
        // The border's colours may arrive later than the view itself, so waitUntil polls until
        // they equal the session defaults.
        waitUntil { OverlayManager.view.config.colors.contentEquals(DordaVoConfig.SessionTracker.Defaults.colors) }

        shadowOf(app.getSystemService(AudioManager::class.java)).setIsMusicActive(false)
        MusicPlaybackController.setPlaying(false)

        assertFalse(windows.views.contains(OverlayManager.view))
    }
}
