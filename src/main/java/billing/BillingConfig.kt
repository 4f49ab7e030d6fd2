package billing

import android.app.Application
import billing2.ConsumableCallback

/**
 * The app's billing settings. App.onCreate fills a [Builder] and keeps the result in [instance];
 * BillingPayManager.init starts billing from it.
 */
class BillingConfig(builder: Builder, val application: Application) {
    val appTag: String = builder.appTag
    // The public key that purchase signatures are checked against.
    val primaryKey: String = builder.primaryKey
    val subscriptionSkus: List<String> = builder.subscriptionSkus ?: emptyList()
    val inAppSkus: List<String> = builder.inAppSkus ?: emptyList()
    val extraSkus: List<String> = builder.extraSkus ?: emptyList()
    val consumableListener: ConsumableCallback? = builder.consumableListener
    // Name of the preferences file that holds the billing records.
    val prefsName: String = builder.billingTag

    class Builder {
        var appTag: String = ""
        var primaryKey: String = ""
        var subscriptionSkus: ArrayList<String>? = null
        var inAppSkus: ArrayList<String>? = null
        var extraSkus: ArrayList<String>? = null
        var consumableListener: ConsumableCallback? = null
        var billingTag: String = ""
    }

    companion object {
        lateinit var instance: BillingConfig
    }
}
