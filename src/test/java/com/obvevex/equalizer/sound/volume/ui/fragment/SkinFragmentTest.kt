/*
 * Drives the main screen's skin shop under Robolectric and checks which skins apply, how each one
 * restyles the main screen, where the lock shows, and what a locked skin's dialog does for
 * sharing, going pro and buying. Tests seed share counts with sharedBefore before openSkinTab
 * starts MainActivity, selects tab 4 and waits for billing prices. skinItem and tapSkin reach the
 * list's rows, and lockDialog and failDialog find each popup by a view that only that popup
 * contains. The skin framework keeps static singletons, so forgetSkinFramework clears them after
 * each test, and the restart test clears them itself before calling app.onCreate.
 */
package com.obvevex.equalizer.sound.volume.ui.fragment

import com.obvevex.equalizer.sound.volume.idleUntil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeSkin
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.ui.activity.MainActivity
import com.obvevex.equalizer.sound.volume.ui.activity.SubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import skin.ConfigManager
import skinapp.SkinLifecycle
import skinprefs.SkinPreferences

/** Tab 4, the skin shop: list order Default, Cyberpunk, Metal, Game; the paid skins are locked while unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SkinFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Shares counted earlier for a skin (prefs named after the package). */
    private fun sharedBefore(skin: String, count: Int) {
        // The key is Lock_State_<skin> in prefs named after the package; commit() finishes the
        // write before returning, so the shop sees the count when it builds its rows, e.g. 3 for
        // metal leaves Metal unlocked.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("Lock_State_$skin", count).commit()
    }

    /**
     * Reads the same key, giving 0 when nothing was ever saved, so an untouched skin starts with
     * no shares.
     */
    private fun shares(skin: String) = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getInt("Lock_State_$skin", 0)

    private fun openSkinTab(): MainActivity {
        val activity = openMainScreen().get()
        activity.binding.tabLayout.getTabAt(4)!!.select()
        idleMain()
        // The shop asks billing (its own threads) for the skins' prices as it opens.
        idleUntil { ThemeSkin.allSkins.all { it.sku.isEmpty() || it.selectedOffer != null } }
        // Free skins have an empty SKU and are never waited on; once the wait ends, every paid
        // skin has its offer.
        return activity
    }

    /** The skin's item in the shop's list, scrolled to. */
    private fun skinItem(activity: MainActivity, position: Int): View {
        val list = activity.tabAdapter.fragments[4].requireView().findViewById<RecyclerView>(R.id.rv_list_theme_splash)
        // A RecyclerView binds only rows that are laid out, so the row is scrolled to and the
        // layout pass is idled through before its holder is looked up; the !! fails the test if
        // the row still isn't bound.
        list.scrollToPosition(position)
        idleMain()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapSkin(activity: MainActivity, position: Int) {
        skinItem(activity, position).performClick()
        // Lets the click's posted work run, such as applying the skin, switching the page or
        // showing the lock dialog.
        idleMain()
    }

    /** The colour of the EQ page's top block and of the main screen's drawer icon (its face, above its word), as drawn now. */
    private fun eqPageLook(activity: MainActivity): List<Int> {
        // Index 0 is the EQ page; its top block is read as a solid colour through the
        // ColorStateList's default colour.
        val block = activity.tabAdapter.fragments[0].requireView().findViewById<ImageView>(R.id.bg_top).drawable as GradientDrawable
        val menu = (activity.binding.ivDraw.drawable as BitmapDrawable).bitmap
        // The icon is sampled at its horizontal middle, a tenth of the way down, e.g. (60, 9) for
        // a 120 by 90 bitmap; the list order matches look().
        return listOf(block.color!!.defaultColor, menu.getPixel(menu.width / 2, menu.height / 10))
    }

    /** How far the drawer's row names stand out from the drawer's block, as drawn now (WCAG contrast ratio). */
    private fun drawerTextContrast(activity: MainActivity): Double {
        // The drawer is opened first so that its block and row text are the ones on screen.
        activity.binding.ivDraw.performClick()
        idleMain()
        val block = activity.findViewById<ImageView>(R.id.iv_drawer_bg).drawable as GradientDrawable
        val name = activity.findViewById<android.widget.TextView>(R.id.tv_subscription)
        // calculateContrast gives a ratio from 1 to 21 and needs an opaque background; the drawer
        // is closed again so later taps reach the main screen.
        return ColorUtils.calculateContrast(name.currentTextColor, block.color!!.defaultColor).also {
            activity.binding.dlDrawer.closeDrawers()
            idleMain()
        }
    }

    private fun look(block: Int, icon: Int) = listOf(app.getColor(block), app.getColor(icon))

    /**
     * Only a showing popup that holds ll_invite counts, so the payment-failed popup or a dismissed
     * one reads as null.
     */
    private fun lockDialogShowing() =
        shadowOf(app).latestPopupWindow?.takeIf { it.isShowing && it.contentView.findViewById<View>(R.id.ll_invite) != null }


    private fun lockDialog(): PopupWindow? {
        idleUntil { lockDialogShowing() != null }
        return lockDialogShowing()
    }

    private fun clickInLockDialog(id: Int) {
        lockDialog()!!.contentView.findViewById<View>(id).performClick()
        idleMain()
    }

    /** The skin framework's holders are static and keep the prefs of this test's app: the next app start makes new ones. */
    @After
    fun forgetSkinFramework() {
        ConfigManager.instance = null
        SkinPreferences.instance = null
        SkinLifecycle.instance = null
    }

    @Test
    fun unlockedSkinIsAppliedAndTheEqTabShows() {
        // Three shares unlock Metal, so the tap at position 2 applies it at once instead of
        // showing the lock.
        sharedBefore("metal", 3)
        val activity = openSkinTab()
        tapSkin(activity, 2)
        assertEquals("metal", SkinPreferences.instance.getSkinName())
        assertEquals("metal", ConfigManager.instance.skinName)
        // Applying a skin sends the pager back to page 0, the EQ tab.
        assertEquals(0, activity.binding.viewPager.currentItem)
    }

    @Test
    fun eachAppliedSkinRestylesTheMainScreen() {
        sharedBefore("game", 3)
        sharedBefore("metal", 3)
        val activity = openSkinTab()
        assertEquals(look(R.color.ph_block, R.color.ph_icon), eqPageLook(activity))
        // Game, then Metal, then back to Default, so each round changes the look from the one
        // before.
        for ((position, skinLook) in listOf(
            3 to look(R.color.ph_block_game, R.color.ph_icon_game),
            2 to look(R.color.ph_block_metal, R.color.ph_icon_metal),
            0 to look(R.color.ph_block, R.color.ph_icon),
        )) {
            // The tab is selected again each round, because the previous tap sent the pager to
            // page 0.
            activity.binding.tabLayout.getTabAt(4)!!.select()
            idleMain()
            tapSkin(activity, position)
            assertEquals(0, activity.binding.viewPager.currentItem)
            assertEquals(skinLook, eqPageLook(activity))
            // Each paid skin's block keeps the app's dark text readable.
            if (position > 0) assertTrue(drawerTextContrast(activity) >= 4.5)
        }
    }

    @Test
    fun theLockShowsOnlyOverALockedSkin() {
        sharedBefore("metal", 3)
        val activity = openSkinTab()
        // Each row maps to one boolean: distinct().single() throws if its three lock views
        // disagree.
        val lockShown = (0..3).map { position ->
            val item = skinItem(activity, position)
            listOf(R.id.iv_theme_lock_bg, R.id.iv_theme_lock_icon, R.id.iv_theme_lock_mask).map { item.findViewById<View>(it).isShown }.distinct().single()
        }
        // Default, Cyberpunk (locked), Metal (unlocked by three shares), Game (locked)
        assertEquals(listOf(false, true, false, true), lockShown)
    }

    @Test
    fun lockedSkinShowsTheLockDialogWithItsShareCount() {
        sharedBefore("cyberpunk", 2)
        val activity = openSkinTab()
        tapSkin(activity, 1)
        val dialog = lockDialog()!!
        assertEquals("(2/3)", dialog.contentView.findViewById<android.widget.TextView>(R.id.tv_invite_count).text.toString())
        // The locked skin is not applied, and the pager stays on the shop.
        assertNotEquals("cyberpunk", SkinPreferences.instance.getSkinName())
        assertEquals(4, activity.binding.viewPager.currentItem)
    }

    @Test
    fun threeSharesUnlockTheSkin() {
        val activity = openSkinTab()
        tapSkin(activity, 3)
        repeat(3) {
            clickInLockDialog(R.id.ll_invite)
            // Each share goes out as a chooser started for a result; feeding RESULT_OK back counts
            // one share.
            val share = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CHOOSER, share.intent.action)
            assertEquals(101, share.requestCode)
            shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null)
            idleMain()
        }
        // After the third share the count is 3, a success toast shows, the lock dialog closes and
        // Game is applied.
        assertEquals(3, shares("game"))
        assertEquals(app.getString(R.string.share_success_msg), ShadowToast.getTextOfLatestToast())
        assertTrue(lockDialogShowing() == null)
        assertEquals("game", SkinPreferences.instance.getSkinName())
    }

    @Test
    fun goForProInTheLockDialogOpensTheSubscriptionScreen() {
        val activity = openSkinTab()
        // Metal has no shares here, so the tap opens its lock dialog.
        tapSkin(activity, 2)
        clickInLockDialog(R.id.view_go_for_pro)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, started.component!!.className)
        assertEquals("theme_preview", started.getStringExtra("subscribe_start_from"))
        assertTrue(lockDialogShowing() == null)
    }

    @Test
    fun buyingALockedSkinWithTheUnpaidStandInShowsPaymentFailedAndTryAgainOnlyDismissesIt() {
        val activity = openSkinTab()
        tapSkin(activity, 2)
        // tv_theme_lock starts the purchase, which here ends in the payment-failed popup that the
        // next line waits for.
        clickInLockDialog(R.id.tv_theme_lock)
        idleUntil { failDialog() != null }
        failDialog()!!.contentView.findViewById<View>(R.id.tv_try_again).performClick()
        idleMain()
        // Try again only dismisses the popup: the skin stays unapplied and the user is not VIP.
        assertTrue(failDialog() == null)
        assertNotEquals("metal", SkinPreferences.instance.getSkinName())
        assertFalse(billing.pay.VipManager.getInstance().isVip())
    }

    private fun failDialog() =
        shadowOf(app).latestPopupWindow?.takeIf { it.isShowing && it.contentView.findViewById<View>(R.id.tv_try_again) != null }

    @Test
    fun savedSkinIsLoadedAgainWhenTheAppStarts() {
        // What an earlier run left in the skin prefs; then the app starts again.
        app.getSharedPreferences("skin-prefs", Context.MODE_PRIVATE).edit()
            .putString("skin-name", "metal").putInt("skin-strategy", 2).commit()
        // Clearing the singletons makes app.onCreate build new ones from the prefs just written.
        forgetSkinFramework()
        app.onCreate()
        // The saved skin is loaded at app start, before any activity opens, and the EQ page later
        // draws Metal's colours.
        assertEquals("metal", ConfigManager.instance.skinName)
        val activity = openSkinTab()
        assertEquals("metal", ConfigManager.instance.skinName)
        assertEquals("metal", SkinPreferences.instance.getSkinName())
        assertEquals(look(R.color.ph_block_metal, R.color.ph_icon_metal), eqPageLook(activity))
    }
}
