package app.files

/**
 * One step of the SDK's file work, run on the file or directory it is given (its type depends on
 * the operation); the result, if any, is the operation's.
 */
interface Operation {
    operator fun invoke(input: Any?): Any?
}
