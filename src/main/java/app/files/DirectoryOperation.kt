package app.files

/**
 * A file step run on a parent directory (create, delete, trim); it reports its own failures and
 * never throws to its caller.
 */
interface DirectoryOperation : (ValidatedFile) -> Unit
