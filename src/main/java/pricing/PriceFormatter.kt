package pricing

import java.util.Currency

object PriceFormatter {
    // The currency's symbol, e.g. "$" for "USD"; an unknown code is shown as it is.
    fun symbolFor(currencyCode: String): String =
        try {
            Currency.getInstance(currencyCode).symbol
        } catch (e: IllegalArgumentException) {
            currencyCode
        }
}
