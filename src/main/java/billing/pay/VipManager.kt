package billing.pay

/** Whether the user is VIP: true only while the billing manager holds a verified subscription. */
class VipManager private constructor() {
    fun isVip(): Boolean = BillingPayManager.instance.vipManager?.isVip == true

    companion object {
        private val instance = VipManager()

        @JvmStatic
        fun getInstance(): VipManager = instance
    }
}
