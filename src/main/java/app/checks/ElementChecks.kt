package app.checks

/** Checks an element taken from a collection: a null element is refused. */
object ElementChecks {
    @JvmStatic
    fun checkElement(element: Any?): Any {
        if (element == null) throw NullPointerException("null element")
        return element
    }
}
