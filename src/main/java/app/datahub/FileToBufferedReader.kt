/*
 * Opens a file as a UTF-8 reader with an 8192-char buffer (1 shl 13), which the caller must close.
 */
package app.datahub

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

object FileToBufferedReader : Function1<File, BufferedReader> {

    override fun invoke(file: File): BufferedReader =
        BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8), (1 shl 13))
}
