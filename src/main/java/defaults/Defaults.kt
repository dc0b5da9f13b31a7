package defaults

/** The service handed out for an index no service factory branch knows: one shared, empty instance. */
class Defaults private constructor() {
    companion object {
        @JvmField
        val instance = Defaults()
    }
}
