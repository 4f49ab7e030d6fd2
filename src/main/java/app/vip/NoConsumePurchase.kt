package app.vip

/** A stored purchase of a product that is not consumed. */
class NoConsumePurchase {
    var orderId: String? = null
    var productId: String? = null
    var purchaseToken: String? = null
}
