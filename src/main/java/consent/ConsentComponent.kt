package consent

/**
 * The consent part of the SDK and its list view (the languages or items consented to).
 */
open class ConsentComponent {
    @JvmField
    var recyclerView: Any? = null

    companion object {
        private val instance = ConsentComponent()

        @JvmStatic
        fun getInstance(): ConsentComponent = instance
    }
}
