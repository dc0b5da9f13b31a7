package billing

/** Which generation of the Play Billing client the app carries, found by reflection. */
enum class BillingClientVersion {
    NONE,
    V2_V4,
    V5_V7
}
