package app.lifecycle

import kotlin.random.Random
import logging.LogSink
import billing.pay.BillingPayManager

fun getLogger(): LogSink = BillingPayManager.getCachedState().logger

fun nextRandomInt(): Int = Random.nextInt(Int.MAX_VALUE)
