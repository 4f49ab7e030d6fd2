package com.obvevex.equalizer.sound.volume.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import app.audio.eq.MusicPlaybackController
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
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
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }.toList()
        assertEquals(true, MediaStore.INTENT_ACTION_MUSIC_PLAYER in started)
        assertNull(shownPopup(activity, R.id.iv_select_audio_bg))
    }

    @Test
    fun aRefusedMicrophoneShowsTheRationaleWhoseAllowAsksAgain() {
        // the window takes focus once the screen shows
        val activity = openMainScreen().windowFocusChanged(true).get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleMain(1)
        val rationale = shownPopup(activity, R.id.iv_close_action)
        assertNotNull(rationale)
        rationale!!.findViewById<View>(R.id.tv_ok_action).performClick()
        val askedAgain = shadowOf(activity).lastRequestedPermission
        assertEquals(true, askedAgain.requestCode != asked.requestCode)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), askedAgain.requestedPermissions.toList())
    }
}
