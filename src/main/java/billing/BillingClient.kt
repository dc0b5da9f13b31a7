package billing

/** The billing client as the purchase logger sees it: asks for the purchases of one product type. */
interface BillingClient {
    /** Queries the products of [productType]; [callback] runs once the answer has been taken in. */
    fun queryProducts(productType: ProductType, callback: Runnable)
}
