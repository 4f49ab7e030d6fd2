package app.lifecycle

import kotlin.random.Random
import logging.LoggerAdapter
import billing.pay.BillingPayManager

object LoggerProvider {
    @get:JvmName("logger")
    val logger: LoggerAdapter get() = getLogger()

    fun getLogger(): LoggerAdapter = BillingPayManager.instance.logger

    fun nextRandomInt(): Int = Random.nextInt(Int.MAX_VALUE)

    // How long one attempt to connect to the billing service may take, in milliseconds.
    fun connectTimeout(): Int = 30_000
}
