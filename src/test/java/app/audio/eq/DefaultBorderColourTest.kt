/*
 * Checks that when no border colour group id is saved, the app's startup work saves one, and that
 * the stored group holds the default colours.
 */
package app.audio.eq

import app.jalnetor.DordaVoConfig
import app.jalnetor.DordaVoConfig.SessionTracker.Key
import com.obvevex.equalizer.sound.volume.ui.fragment.storedColourGroup
import com.obvevex.equalizer.sound.volume.ui.fragment.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultBorderColourTest {
    @Test
    fun startWithoutColourGroupsStoresAndSelectsTheFourColourDefault() {
        // The app has started (App.onCreate); its colour-group work runs once the main looper does.
        DordaVoConfig.store.edit().remove(Key.BorderColorGroupId.name).commit()

        // The key was just removed, so once it is present again it has been saved anew.
        waitUntil { DordaVoConfig.store.contains(Key.BorderColorGroupId.name) }

        // -1 is the fallback when nothing is saved; the id then looks up the stored group.
        val id = DordaVoConfig.readValue(Key.BorderColorGroupId, -1L).toLong()
        assertArrayEquals(DordaVoConfig.SessionTracker.Defaults.colors, storedColourGroup(id)!!.colors)
    }
}
