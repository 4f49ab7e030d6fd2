/*
 * Relays purchase-flow events between a listener, held only through a weak reference, and a
 * delegate ConsumableCallback. Start events reach the listener if it is still reachable. An end
 * event goes to the listener; when there is none, a successful purchase goes to the delegate's
 * onConsumable and a failure is logged. The listener is dropped after every end event, so it must
 * be set again before the next flow.
 */
package app.lifecycle

import androidx.annotation.UiThread
import app.billing.pay.StringDecoder
import billing2.ConsumableCallback
import billing2.PurchaseUpdateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.lang.ref.WeakReference

class PurchaseUpdateRelay(
    private val delegate: ConsumableCallback?,
    val subscriptionIds: List<String>,
    val consumableIds: List<String>,
    val extraProductIds: List<String>,
) : PurchaseUpdateListener, ConsumableCallback {

    /**
     * This is null until set and after clearListener, and get() also yields null once the listener
     * has been garbage-collected.
     */
    var listenerRef: WeakReference<PurchaseUpdateListener?>? = null

    override fun onLaunchError(message: String) {
        // Falls back to the listener's default handling
        super<PurchaseUpdateListener>.onLaunchError(message)
    }

    override fun onConsumable(purchase: Purchase?) {
        delegate?.onConsumable(purchase)
    }

    @UiThread
    override fun onPurchasesUpdatedEnd(success: Boolean, purchase: Purchase?) {
        getListener()?.onPurchasesUpdatedEnd(success, purchase)
            ?: if (success) delegate?.onConsumable(purchase) else {
                LoggerProvider.getLogger().i(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()))
            }
        // The listener is cleared on the fallback path as well.
        clearListener()
    }

    @UiThread
    override fun onPurchasesUpdatedStart() {
        getListener()?.onPurchasesUpdatedStart()
    }

    fun getListener(): PurchaseUpdateListener? = listenerRef?.get()

    fun clearListener() {
        listenerRef?.clear()
        listenerRef = null
    }

    fun reportError(message: String, error: BillingResult?) {
        // The message carries the billing response code and debug message; when error is null,
        // both appear as the text "null".
        val fullMessage = "${StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf())}$message${StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf())}${error?.responseCode}${StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf())}${error?.debugMessage}".trimIndent()
        LoggerProvider.getLogger().e(fullMessage)
        // The same text is logged as an error and then passed to the listener, if one is still
        // reachable.
        getListener()?.onLaunchError(fullMessage)
    }

}
