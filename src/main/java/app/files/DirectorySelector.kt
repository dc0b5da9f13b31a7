package app.files

/**
 * Picks the directory a file operation works in from its parent directory, or null when there is
 * none to work in.
 */
interface DirectorySelector : (ValidatedFile) -> ValidatedFile?
