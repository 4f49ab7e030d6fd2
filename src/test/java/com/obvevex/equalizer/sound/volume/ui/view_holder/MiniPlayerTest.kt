/*
 * Drives the mini player under Robolectric. Song titles arrive either through a player's metadata
 * broadcast or through a media session that MusicInfoService reads, and the player buttons become
 * media key events on the app's audio manager. Where a check follows an asynchronous update, the
 * test polls with idleUntil until the expected state holds instead of asserting at once. The test
 * that needs a blank start clears the shared song state before it opens the screen.
 */
package com.obvevex.equalizer.sound.volume.ui.view_holder

import com.obvevex.equalizer.sound.volume.idleUntil
import android.content.ComponentName
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.audio.eq.MusicPlaybackController
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.openTab
import com.obvevex.equalizer.sound.volume.service.MusicInfoService
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playback.PlaybackManager

/** The mini player on the equalizer tab and the tabs opened after it: the playing song's title and the player controls. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MiniPlayerTest {
    /**
     * The Robolectric application, used to send broadcasts, reach system services and read string
     * resources.
     */
    private val app = RuntimeEnvironment.getApplication()
    /** The audio manager the app took once, at its first use (it stays for the JVM's run). */
    private val audio get() = MusicPlaybackController.audioManager

    /**
     * Looks the mini player up in the first tab's fragment view; requireView throws if that
     * fragment has no view yet.
     */
    private fun miniPlayer(activity: MainActivity): View {
        val eq = activity.tabAdapter.fragments[0]
        return eq.requireView().findViewById(R.id.layout_mini_player)
    }

    /**
     * Returns the mini player's title text as a String, so it can be compared with plain strings.
     */
    private fun title(activity: MainActivity) = miniPlayer(activity).findViewById<TextView>(R.id.tv_title).text.toString()


    @Test
    fun beforeAnySongItAsksToOpenAPlayerAndTabsOpenedLaterShowTheSongThatArrived() {
        // a fresh start: no player or session has told of a song yet (both outlive a test in this JVM)
        PlaybackManager.getInstance(app).songPlayer = null
        // Clears the last song info held by the notification-listener service, together with the
        // player set to null above.
        MusicInfoService.musicInfo = null
        val activity = openMainScreen().get()
        // With no song known, the title shows the Open_Music_Player prompt.
        assertEquals(app.getString(R.string.Open_Music_Player), title(activity))
        app.sendBroadcast(Intent("com.spotify.music.metadatachanged").putExtra("artist", "A").putExtra("track", "Morning Song"))
        // The broadcast reaches the receiver asynchronously, so the test waits for the title
        // instead of reading it at once.
        idleUntil(1, 50) { title(activity) == "Morning Song" }
        // Tabs 1 and 2 are opened only after the song arrived, so this checks that a newly created
        // mini player takes the current song. Tab 2 uses a different view id,
        // layout_mini_player_in_dp.
        for ((tab, player) in listOf(1 to R.id.layout_mini_player, 2 to R.id.layout_mini_player_in_dp)) {
            val page = activity.openTab(tab).requireView().findViewById<View>(player)
            assertEquals("Morning Song", page.findViewById<TextView>(R.id.tv_title).text.toString())
        }
    }

    @Test
    fun withNotificationAccessTheTitleOfThePlayingSessionShows() {
        val activity = openMainScreen().get()
        // Writing this service's flattened component into enabled_notification_listeners gives the
        // app notification access as far as that setting is read.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, MusicInfoService::class.java).flattenToString())
        // A session controller with title metadata is registered with the shadow session manager,
        // so the list of active sessions includes it.
        val controller = MediaController(app, MediaSession(app, "player").sessionToken)
        shadowOf(controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Night Song").build())
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
        // Creating and starting the service makes it read the sessions now, rather than waiting
        // for a later session change.
        Robolectric.buildService(MusicInfoService::class.java).create().startCommand(0, 1)
        idleUntil(1, 50) { title(activity) == "Night Song" }
        assertEquals("Night Song", title(activity))
    }

    @Test
    fun aLegacyPlayerBroadcastShowsItsSong() {
        val activity = openMainScreen().get()
        // An old-style player broadcast carries artist and track extras, and the title shows the
        // track.
        app.sendBroadcast(Intent("com.spotify.music.metadatachanged").putExtra("artist", "A").putExtra("track", "Broadcast Song"))
        idleUntil(1, 50) { title(activity) == "Broadcast Song" }
        assertEquals("Broadcast Song", title(activity))
    }

    @Test
    fun previousPlayPauseAndNextSendMediaKeys() {
        val activity = openMainScreen().get()
        val player = miniPlayer(activity)
        // All three buttons are clicked before the wait, because the check below ignores the order
        // of the keys.
        for (id in listOf(R.id.iv_previous, R.id.iv_state, R.id.iv_next)) player.findViewById<View>(id).performClick()
        // Only ACTION_DOWN codes are kept and gathered into a set, so a down/up pair counts once
        // per button and the order of dispatch does not matter.
        val keys = { shadowOf(audio).dispatchedMediaKeyEvents.filter { it.action == KeyEvent.ACTION_DOWN }.map { it.keyCode }.toSet() }
        // Waits until three distinct key codes have been dispatched, one for each button.
        idleUntil(1, 50) { keys().size == 3 }
        assertEquals(setOf(KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT), keys())
    }

    @Test
    fun tappingTheTitleOpensAMusicPlayer() {
        val activity = openMainScreen().get()
        miniPlayer(activity).findViewById<View>(R.id.tv_title).performClick()
        // The ?. gives null when nothing was started, which fails the equality instead of
        // throwing.
        assertEquals("android.intent.action.MUSIC_PLAYER", shadowOf(activity).nextStartedActivity?.action)
    }

    @Test
    fun thePlayIconFollowsWhetherMusicPlays() {
        val activity = openMainScreen().get()
        // The icon's selected state follows the shadow audio manager's isMusicActive flag.
        shadowOf(audio).setIsMusicActive(true)
        val state = miniPlayer(activity).findViewById<View>(R.id.iv_state)
        idleUntil(1, 50) { state.isSelected }
        assertTrue(state.isSelected)
        shadowOf(audio).setIsMusicActive(false)
        // Waiting in both directions shows that the icon follows a change back to not playing, not
        // just the first change.
        idleUntil(1, 50) { !state.isSelected }
        assertEquals(false, state.isSelected)
    }
}
