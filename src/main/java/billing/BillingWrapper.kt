package billing

/**
 * The purchase logger's hold on the billing client: its class is the key under which failures of
 * the wrapped billing calls are reported and ignored.
 */
class BillingWrapper(val client: BillingClient?, val version: BillingClientVersion)
