package billing2

/** Marks an activity whose resume refreshes the purchases. */
interface BillingActivity
