/*
 * Runs one of two directory jobs picked by callableId: 0 returns the session directory under the
 * root, creating it if absent, and any other id cleans session directories.
 */
package app.repro3

import java.io.File
import java.util.concurrent.Callable

class DirectoryCallable(private val reproScreenshotsController: ReproScreenshotsController, private val callableId: Int) : Callable<Any?>{
    override fun call(): Any? {
        return when(callableId) {
            0 -> {
                  // Yields null when there is no root directory; the File is returned whether or
                  // not mkdirs succeeds.
                  reproScreenshotsController.getRootDirectory()?.let {
                      val file = File(it, reproScreenshotsController.alid)
                      if (!file.exists()) {
                          file.mkdirs()
                          file
                      } else {
                          file
                      }
                  }
            }
            else -> reproScreenshotsController.cleanSessionDirectories(true)
        }
    }
}
