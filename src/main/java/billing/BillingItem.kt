/*
 * Mutable holder for one billable product's details; strings default to null and numbers to zero.
 */
package billing

class BillingItem {

    var sku: String? = null

    var expiryTime: Long = 0

    var title: String? = null

    var description: String? = null

    var quantity = 0

    var status = 0

    var currency: String? = null

    var price: String? = null
}
