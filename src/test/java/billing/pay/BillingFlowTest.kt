package billing.pay

import android.app.Activity
import android.os.Looper
import app.audio.eq.PurchaseCallbacks
import app.billing.pay.PurchaseFlowLauncher
import billing.BillingConfig
import billing2.RefreshListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingFlowTest {
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun refresh(manager: BillingPayManager) {
        var finished = false
        manager.reRefreshPurchase(object : RefreshListener {
            override fun onStart() {}
            override fun onFinish() { finished = true }
        })
        runUntil { finished }
    }

    @Test
    fun purchasesLeaveTheAppUnpaid() {
        val manager = BillingPayManager.instance
        val builder = BillingConfig.Builder().apply {
            appTag = "bass_booster"
            billingTag = "bass_billing"
            subscriptionSkus = arrayListOf("premium_yearly", "premium_monthly", "premium_quarterly")
        }
        manager.init(BillingConfig(builder, RuntimeEnvironment.getApplication()))
        runUntil { manager.vipManager != null }

        // A purchase flow through the app's launcher: the stand-in cancels it, the listener hears a failure.
        val results = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        runBlocking {
            PurchaseFlowLauncher(activity, "premium_yearly", "offer", PurchaseCallbacks(null) { results.add(it) }).launch()
        }
        runUntil { results.isNotEmpty() }
        assertEquals(listOf(false), results)
        assertFalse(VipManager.getInstance().isVip())

        // A purchase set on the stand-in by this test, signed with no valid key: verification refuses it.
        val json = """{"orderId":"GPA.0","productIds":["premium_yearly"],"purchaseToken":"token",""" +
            """"purchaseTime":1,"purchaseState":1,"acknowledged":false}"""
        BillingClient.setTestPurchases("", Purchase(json, "c2lnbmF0dXJl"))
        refresh(manager)
        assertFalse(VipManager.getInstance().isVip())
        assertEquals(null, runBlocking { manager.repository.fetchStatus() })

        // Restore with nothing bought: still no subscription.
        BillingClient.setTestPurchases("")
        refresh(manager)
        assertFalse(VipManager.getInstance().isVip())
    }
}
