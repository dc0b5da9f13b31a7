package billing

/** A Play Billing product type, by the string the billing client takes. */
enum class ProductType(val type: String) {
    INAPP("inapp"),
    SUBS("subs")
}
