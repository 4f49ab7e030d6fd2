package app.verify

import com.android.billingclient.api.Purchase

/** The purchases a billing store holds in memory: the current subscription and the owned in-app products. */
interface VerificationStore {
    fun getPendingPurchases(): MutableList<Purchase>
    fun getProcessedPurchases(): MutableList<Purchase>
}
