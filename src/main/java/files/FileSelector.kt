package files

import app.files.ValidatedFile
import java.io.File

/** Picks the file a file operation works on inside a directory, or null when there is none. */
interface FileSelector : (ValidatedFile) -> File?
