/*
 * Tests ThemeSplashActivity's skin list. Choosing an unlocked skin applies it, clears the
 * first-install flag and opens MainActivity, while tapping a locked skin shows the lock dialog and
 * keeps the current skin. After each test the default skin is applied again and the first-install
 * flag restored. Rows are scrolled into place and the looper idled before clicking, because a
 * RecyclerView only has view holders for rows it has laid out.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import com.obvevex.equalizer.sound.volume.idleUntil
import android.widget.TextView
import app.audio.eq.AppConfig
import app.audio.eq.ThemeLockStore
import app.model.ThemeSkin
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceHelper
import skinprefs.SkinPreferences

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ThemeSplashActivityTest {

    private val firstInstall = AppConfig.firstInstallApp.get()

    @After
    fun restore() {
        ThemeSkin.applySkin(ThemeSkin.defaultSkin, null)
        AppConfig.firstInstallApp.set(firstInstall)
    }

    @Test
    fun choosingASkinUnlockedByThreeSharesAppliesItAndEntersMain() {
        AppConfig.firstInstallApp.set(true)
        // A lock state of 3 is expected to leave the metal skin selectable without the lock
        // dialog.
        ThemeLockStore.setLockState(ThemeSkin.metalSkin, 3)
        val screen = Robolectric.buildActivity(ThemeSplashActivity::class.java).setup().get()
        val list = screen.binding.rvListThemeSplash
        val metal = ThemeSkin.allSkins.indexOf(ThemeSkin.metalSkin)
        list.scrollToPosition(metal)
        idleMain()
        list.findViewHolderForAdapterPosition(metal)!!.itemView.performClick()
        // Tapping a row only changes the shown title; the skin is applied when Choose is tapped.
        assertEquals("metal", screen.binding.tvThemeTitle.text)
        screen.binding.tvChoose.performClick()
        idleMain()
        assertEquals("metal", SkinPreferences.instance.getSkinName())
        // The default of true makes a missing key fail, so Choose must have written false under
        // SP_KEY_FIRST_INSTALL_APP.
        assertFalse(PreferenceHelper.getPrefs(screen, "BasicSp").getBoolean("SP_KEY_FIRST_INSTALL_APP", true))
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun tappingALockedSkinOffersTheLockDialogAndKeepsTheCurrentSkin() {
        // With a lock state of 1 the game skin stays locked, and the dialog is expected to show
        // the count as "(1/3)".
        ThemeLockStore.setLockState(ThemeSkin.gameSkin, 1)
        val screen = Robolectric.buildActivity(ThemeSplashActivity::class.java).setup().get()
        val list = screen.binding.rvListThemeSplash
        val game = ThemeSkin.allSkins.indexOf(ThemeSkin.gameSkin)
        list.scrollToPosition(game)
        idleMain()
        list.findViewHolderForAdapterPosition(game)!!.itemView.performClick()
        // The price details are asked of the billing client first.
        idleUntil { shadowOf(screen.application).latestPopupWindow?.isShowing == true }
        val dialog = shadowOf(screen.application).latestPopupWindow.contentView
        assertEquals("(1/3)", dialog.findViewById<TextView>(R.id.tv_invite_count).text.toString())
        // The title still names the default skin, so tapping the locked row changed no selection.
        assertEquals(ThemeSkin.defaultSkin.skinName, screen.binding.tvThemeTitle.text.toString())
    }
}
