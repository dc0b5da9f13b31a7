package app.files

/**
 * Resolves one file (or other value) from an input file: the step a file operation runs to find
 * what it reads, writes or deletes.
 */
internal interface FileResolver<in I, out O> : (I) -> O
