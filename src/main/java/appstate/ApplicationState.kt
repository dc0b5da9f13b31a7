package appstate

/**
 * The application's state as crash reporting sees it; one shared instance.
 */
class ApplicationState private constructor() {
    companion object {
        @JvmStatic
        val instance = ApplicationState()
    }
}
