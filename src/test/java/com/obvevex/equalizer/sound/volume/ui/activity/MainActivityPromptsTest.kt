/*
 * Drives the main screen under Robolectric through its two opening prompts: the player dialog that
 * appears when no music is active, and the microphone permission flow. Each test sets the shadow
 * AudioManager's music-active flag before opening the screen, because that flag decides which
 * prompt appears first. shownPopup finds a dialog among the window manager's views.
 * answerMicrophoneRequest replies to the activity-for-result intent that the permission request
 * started, so each request is answered once and then cleared.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import app.audio.eq.MusicPlaybackController
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.captureFft
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.ui.controller.activity.MainController
import com.obvevex.equalizer.sound.volume.ui.view.SpectrumProgressBar
import com.obvevex.equalizer.sound.volume.viewsOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What the main screen asks of the user when it opens: a player when nothing plays, the microphone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainActivityPromptsTest {

    @Test
    fun withNothingPlayingTheScreenOffersAPlayerAndOkOpensOne() {
        shadowOf(MusicPlaybackController.audioManager).setIsMusicActive(false)
        val activity = openMainScreen().get()
        val dialog = shownPopup(activity, R.id.iv_select_audio_bg)
        assertNotNull(dialog)
        dialog!!.findViewById<View>(R.id.tv_ok_action).performClick()
        // nextStartedActivity pops one intent per call and gives null when none are left, so
        // generateSequence drains every started intent; the player intent need not be the first
        // one.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }.toList()
        assertEquals(true, MediaStore.INTENT_ACTION_MUSIC_PLAYER in started)
        // shownPopup only counts views that are shown, so this passes whether OK removed the
        // dialog's window or only hid it.
        assertNull(shownPopup(activity, R.id.iv_select_audio_bg))
    }

    @Test
    fun aRefusedMicrophoneShowsTheRationaleWhoseAllowAndAGrantStartTheSpectrum() {
        shadowOf(MusicPlaybackController.audioManager).setIsMusicActive(true)
        // the window takes focus once the screen shows
        val activity = openMainScreen().windowFocusChanged(true).get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // A denied answer should bring up the rationale dialog; idleMain(1) runs the posted work
        // that shows it.
        activity.answerMicrophoneRequest(PackageManager.PERMISSION_DENIED)
        idleMain(1)
        val rationale = shownPopup(activity, R.id.iv_close_action)
        assertNotNull(rationale)
        rationale!!.findViewById<View>(R.id.tv_ok_action).performClick()
        // A different request code proves that Allow made a fresh request rather than leaving the
        // first one pending; the grant below answers that second request.
        assertEquals(true, shadowOf(activity).lastRequestedPermission.requestCode != asked.requestCode)
        // The application shadow is granted as well, so any permission check made after the result
        // also finds the microphone held.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.answerMicrophoneRequest(PackageManager.PERMISSION_GRANTED)
        idleMain(1)
        // the grant made the Visualizer, as a grant at the first ask does, and the captured audio moves the bars
        val presenter = activity.presenter as MainController.MvpPresenterImp
        // The visualizer field is private, so it is read by reflection; renaming that field breaks
        // this line.
        assertNotNull(MainController.MvpPresenterImp::class.java.getDeclaredField("visualizer").apply { isAccessible = true }.get(presenter))
        activity.captureFft { k -> 6 * k }
        val bars = viewsOf<SpectrumProgressBar>(activity.tabAdapter.fragments[0].requireView().findViewById(R.id.layout_spectrum_progress_bar_list))
        // Bar i expects the captured value 6*k at k = i * (17 / bars.size) with integer division:
        // with 17 bars the step is 1 and bar 3 expects 18; with 8 bars the step is 2 and bar 3
        // expects 36.
        assertEquals(bars.indices.map { 6 * it * (17 / bars.size) }, bars.map { it.mProgress })
    }

    /** The system's answer to the microphone request, delivered as on a device, which also ends that request. */
    private fun Activity.answerMicrophoneRequest(result: Int) {
        // Popping the started intent and receiving a result for it both answers and ends the
        // request; the extras carry one permission name and one matching result under the
        // platform's request-permissions keys.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.RECORD_AUDIO))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
    }
}
