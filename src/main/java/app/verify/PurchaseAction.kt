package app.verify

/**
 * What a published purchase record tells; PurchaseInitJob handles them by ordinal, in this order.
 */
enum class PurchaseAction {
    SUBS_OWNED,
    SUBS_NONE,
    IN_APP_OWNED,
    IN_APP_NONE,
}
