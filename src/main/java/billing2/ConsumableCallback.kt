/*
 * Callback that receives a purchase, possibly null, for consumption handling.
 */
package billing2

import com.android.billingclient.api.Purchase

interface ConsumableCallback {
    fun onConsumable(purchase: Purchase?)
}
