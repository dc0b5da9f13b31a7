package refresh

/** Something that reloads its data when asked. */
interface RefreshController {
    fun refresh()
}
