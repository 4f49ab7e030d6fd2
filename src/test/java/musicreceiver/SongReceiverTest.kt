/*
 * Sends player broadcasts through the application and collects each song that PlaybackService
 * hands to its listeners. The listener joins PlaybackService.listeners before each test and leaves
 * after it, because that list is shared across tests. send idles the main looper, so the receiver
 * has run before the asserts read songs.
 */
package musicreceiver

import android.content.Intent
import android.os.Looper
import com.basic.playingmusiclistenerlibrary.SongPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.PlaybackManager
import playback.PlaybackService

/** A player's broadcast reaches the receiver that the app registers at its start, and the song is handed on. */
@RunWith(RobolectricTestRunner::class)
class SongReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val songs = ArrayList<SongPlayer>()
    private val listener = object : PlaybackService.OnChangeMusicListener {
        override fun onMusicChanged(nextMusic: SongPlayer) {
            songs.add(nextMusic)
        }
    }

    @Before
    fun listen() {
        PlaybackService.listeners.add(listener)
    }

    @After
    fun stop() {
        PlaybackService.listeners.remove(listener)
    }

    /**
     * Boolean values are put as boolean extras and every other value as a String; a value of any
     * other type makes the cast throw ClassCastException.
     */
    private fun send(action: String, vararg extras: Pair<String, Any>) {
        val intent = Intent(action)
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        app.sendBroadcast(intent)
        // Idling the main looper runs the broadcast delivery now, so songs is filled by the time
        // send returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun spotifyMetadataGivesTheSongAndASecondReplacesIt() {
        send("com.spotify.music.metadatachanged", "artist" to "Artist", "track" to "First song")
        send("com.spotify.music.metadatachanged", "artist" to "Artist", "track" to "Second song")
        // Two broadcasts give two songs in sending order, and the second does not merge with the
        // first.
        assertEquals(listOf("First song", "Second song"), songs.map { it.songTrack?.songTitle })
        assertEquals("Artist", songs[1].songTrack?.artistName)
        // The player package asserted here is the action string without its trailing
        // .metadatachanged.
        assertEquals("com.spotify.music", songs[1].playerPackageName)
    }

    @Test
    fun aReceiverWithoutOwnParsingReadsTheCommonExtras() {
        // This action has no parsing of its own, so the receiver falls back to reading the common
        // track and playing extras.
        send("com.lge.music.metachanged", "track" to "Song", "playing" to true)
        assertEquals("Song", songs.single().songTrack?.songTitle)
        assertEquals(true, songs.single().isStatePlayer)
    }

    @Test
    fun aWalkmanTrackStartWithNoEffectSessionStartsAPlayingSession() {
        // The service is stopped first, so the isRunning check at the end shows that the broadcast
        // started it. The session count read next is the baseline.
        PlaybackService.stopService()
        val sessions = PlaybackManager.getInstance(app).getSessionCount()
        send("com.sonyericsson.music.playbackcontrol.ACTION_TRACK_STARTED", "ARTIST_NAME" to "Artist", "TRACK_NAME" to "Song")
        assertEquals(true, songs.single().isStatePlayer)
        // Exactly one new session must be added by the track-start broadcast.
        assertEquals(sessions + 1, PlaybackManager.getInstance(app).getSessionCount())
        assertTrue(PlaybackService.isRunning)
    }
}
