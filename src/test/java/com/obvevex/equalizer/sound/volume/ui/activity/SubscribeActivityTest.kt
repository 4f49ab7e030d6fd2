/*
 * Drives SubscribeActivity and BillingPayManager against the test BillingClient, whose purchases
 * each test sets through setTestPurchases and which are cleared after each test. openSubscription
 * builds the screen with a start-from extra and idles until the billing manager reports a
 * connection. popup returns the latest PopupWindow only while it shows. The tests cover the plan
 * list, a subscribe with no matching offer, restore and purchase refresh with an unsigned
 * purchase, closing the screen, and the drawer of an unpaid user.
 */
package com.obvevex.equalizer.sound.volume.ui.activity

import com.obvevex.equalizer.sound.volume.idleUntil
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.SkuBillingProduct
import billing.pay.BillingPayManager
import billing.pay.VipManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.idleMain
import com.obvevex.equalizer.sound.volume.openMainScreen
import com.obvevex.equalizer.sound.volume.ui.adapter.RvAdapterSubscribe
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The subscription screen against the billing stand-in, which answers unpaid; the purchase checks stay in force. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SubscribeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A subscription handed to the stand-in by this test; its signature is no valid one. */
    private fun unsignedSubscription() = Purchase(
        """{"orderId":"GPA.1","productIds":["premium_yearly"],"purchaseToken":"t","purchaseTime":1,"purchaseState":1,"acknowledged":false}""",
        "c2lnbmF0dXJl",
    )


    private fun openSubscription(from: String = "drawer"): SubscribeActivity {
        val activity = Robolectric.buildActivity(
            SubscribeActivity::class.java,
            Intent(app, SubscribeActivity::class.java).putExtra("subscribe_start_from", from),
        ).setup().get()
        // The connection is awaited before idling, so the product query that follows it has run
        // and its results have reached the screen.
        idleUntil { BillingPayManager.instance.connected }
        idleMain()
        return activity
    }

    /**
     * A dismissed window stays the latest popup, so it is only returned while it still shows.
     */
    private fun popup() = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }

    @After
    fun noPurchases() = BillingClient.setTestPurchases("")

    @Test
    fun drawerOpensTheSubscriptionScreenWithThreePlansYearlyFirst() {
        val main = openMainScreen().get()
        main.binding.ivDraw.performClick()
        idleMain()
        main.findViewById<View>(R.id.ll_subscription).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, intent.component!!.className)
        assertEquals("drawer", intent.getStringExtra("subscribe_start_from"))

        // The screen is built from the very intent the drawer row started, so the extra it carries
        // reaches the screen.
        val activity = Robolectric.buildActivity(SubscribeActivity::class.java, intent).setup().get()
        idleUntil { BillingPayManager.instance.connected }
        idleMain()
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_list_subscribe).adapter as RvAdapterSubscribe
        // The screen lists the plans as yearly, quarterly, monthly, and yearly is selected first.
        assertEquals(listOf("premium_yearly", "premium_quarterly", "premium_monthly"), adapter.items.map { (it as SkuBillingProduct).sku })
        assertEquals("premium_yearly", (adapter.selectedItem as SkuBillingProduct).sku)
        // The timer must read 04: followed by two digits from 00 to 59.
        assertTrue(activity.findViewById<TextView>(R.id.tv_sub_time).text.matches(Regex("04:[0-5][0-9]")))
    }

    @Test
    fun subscribeWithoutAnOfferOfThePlansPeriodQueriesThePlansAgainAndStaysUnpaid() {
        val activity = openSubscription()
        // The stand-in prices each plan once, with no offer of the plan's period (P1Y, P3M, P1M): nothing to buy.
        activity.products = null
        activity.findViewById<View>(R.id.tv_subscribe).performClick()
        idleUntil { activity.products != null }
        assertEquals(3, activity.products!!.size)
        // No popup, no started screen, no VIP and no finish together show that the click bought
        // nothing.
        assertTrue(popup() == null)
        assertTrue(shadowOf(activity).nextStartedActivity == null)
        assertFalse(VipManager.getInstance().isVip())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun restoreWithAnUnsignedPurchaseTellsNotVip() {
        val activity = openSubscription()
        BillingClient.setTestPurchases("", unsignedSubscription())
        activity.findViewById<View>(R.id.tv_restore).performClick()
        // Restore answers asynchronously, so the test waits for a toast before reading its text.
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.restore_not_vip), ShadowToast.getTextOfLatestToast())
        assertFalse(VipManager.getInstance().isVip())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun closeFinishesTheScreen() {
        val activity = openSubscription()
        activity.findViewById<View>(R.id.iv_subscribe_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appStartConnectsBillingAndRefusesUnsignedPurchases() {
        val manager = BillingPayManager.instance
        idleUntil { manager.connected && manager.vipManager != null }
        // The manager holds the ids as yearly, monthly, quarterly, which differs from the screen's
        // display order.
        assertEquals(listOf("premium_yearly", "premium_monthly", "premium_quarterly"), manager.purchaseState.subscriptionIds)
        BillingClient.setTestPurchases("", unsignedSubscription())
        var finished = false
        manager.reRefreshPurchase(object : billing2.RefreshListener {
            override fun onStart() {}
            override fun onFinish() { finished = true }
        })
        // The listener's onFinish sets the flag, so the wait ends only once the refresh has
        // completed.
        idleUntil { finished }
        assertFalse(VipManager.getInstance().isVip())
        // fetchStatus suspends, so runBlocking calls it; null means the refused purchase left no
        // status behind.
        assertEquals(null, runBlocking { manager.repository.fetchStatus() })
    }

    @Test
    fun unpaidAppShowsTheAdRowAndNoVipBadgeInTheDrawer() {
        val main = openMainScreen().get()
        main.binding.ivDraw.performClick()
        idleMain()
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_drawer_vip).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_ad).visibility)
    }
}
