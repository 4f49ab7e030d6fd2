/*
 * Coroutine exception handler whose handleException is empty, so any uncaught exception routed to
 * it is dropped without being logged or rethrown.
 */
package app.billing.pay

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理：忽略异常。
 */
internal class BillingExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

    }
}
