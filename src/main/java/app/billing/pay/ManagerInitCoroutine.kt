package app.billing.pay

import app.verify.Verifier
import app.vip.VipStatusManager

/**
 * Manager 初始化协程。
 */
internal class ManagerInitCoroutine(
    private val manager: BillingPayManagerProxy,
    private val initParams: BillingPayManagerProxy.Settings2.Builder,
) {
    suspend fun run() {
        val repo = manager.repository
        val state = repo.fetchStatus()

        manager.vipManager = VipStatusManager(
            initialState = manager.getCachedState(),
            vipStatus = state,
            payPlatformRepository = manager.repository as Verifier,
            vipStatusCallback = initParams.refresher
        )
    }
}
