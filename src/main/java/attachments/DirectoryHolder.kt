package attachments

import app.files.ValidatedFile
import java.io.File

/** The attachments folder named name inside parent (parent itself when name is null). */
class DirectoryHolder(name: String?, parent: File) : ValidatedFile(parent, name ?: "")
