package view

import billingview.BillingView

/**
 * The theme shop.
 */
interface ShopView : BillingView
