package mappers

/**
 * Maps a name to the form that is kept (e.g. trimmed and capped); null stays null.
 */
interface NameMapper {
    fun map(trimmedName: Any?): Any?
}
