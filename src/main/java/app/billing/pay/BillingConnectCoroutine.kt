/*
 * Suspends a coroutine until the billing client finishes connecting, turning the callback-based
 * startConnection into a single suspending call. run returns null at once when the client is
 * already ready. Otherwise it starts the connection with a listener that resumes the waiting
 * coroutine. Setup completion resumes it with the BillingResult, and a service disconnect resumes
 * it with null, so callers get null in both the already-ready and the disconnected case.
 */
package app.billing.pay

import app.lifecycle.LoggerProvider
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 与 BillingClient 建立连接的协程逻辑。
 */
internal class BillingConnectCoroutine(
    private val client: BillingPayClient,
    private val attempt: Int,
) {
    suspend fun run(): BillingResult? {
        if (client.billingClient.isReady) {
            // 服务已就绪
            return null
        }
        LoggerProvider.getLogger().i(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + attempt)
        return suspendCancellableCoroutine<com.android.billingclient.api.BillingResult?> { continuation ->
            client.billingClient.startConnection(BillingSetupListener(continuation, attempt))
        }
    }

    private class BillingSetupListener(
        private val cont: CancellableContinuation<BillingResult?>,
        private val attempt: Int,
    ) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // The isActive check stops a later callback, such as a disconnect after setup, from
            // resuming the continuation a second time.
            if (cont.isActive) {
                LoggerProvider.getLogger().i(
                    StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + billingResult.responseCode + StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + attempt
                )
                // The handler runs only if the coroutine was already cancelled when this result
                // arrives, and it just logs the attempt.
                cont.resume(billingResult, SetupFailedHandler(attempt))
            }
        }

        override fun onBillingServiceDisconnected() {
            if (cont.isActive) {
                LoggerProvider.getLogger().i(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + attempt)
                cont.resume(null, ServiceDisconnectedHandler(attempt))
            }
        }

        private class SetupFailedHandler(private val attempt: Int) : (Throwable) -> Unit {
            override fun invoke(throwable: Throwable) {
                LoggerProvider.getLogger().i(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + attempt)
            }
        }

        private class ServiceDisconnectedHandler(private val attempt: Int) : (Throwable) -> Unit {
            override fun invoke(throwable: Throwable) {
                LoggerProvider.getLogger().d(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + attempt)
            }
        }
    }
}
