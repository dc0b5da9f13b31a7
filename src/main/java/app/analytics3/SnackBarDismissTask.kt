package app.analytics3

/**
 * An event that is still sent but has deprecated parameters: its name and those parameters.
 */
class SnackBarDismissTask {
    var key: String? = null

    var params: List<String> = ArrayList()
}
