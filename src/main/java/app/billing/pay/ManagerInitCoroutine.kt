/*
 * Fetches the stored status and then builds the manager's VipStatusManager. vipManager is assigned
 * only after the suspending fetch returns, and the repository must also be a VerificationStore or
 * the cast throws.
 */
package app.billing.pay

import app.verify.VerificationStore
import app.vip.VipStatusManager
import billing.pay.BillingPayManager

/**
 * Manager 初始化协程。
 */
internal class ManagerInitCoroutine(
    private val manager: BillingPayManager,
    private val initParams: BillingPayManager.Companion.Settings2,
) {
    suspend fun run() {
        val repo = manager.repository
        val state = repo.fetchStatus()

        manager.vipManager = VipStatusManager(
            observers = manager.cachedState,
            purchaseInfo = state,
            verifier = manager.repository as VerificationStore,
            delegate = initParams.refresher
        )
    }
}
