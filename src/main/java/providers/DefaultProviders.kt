package providers

import app.di.RequestHandler
import delivery.UploadHandler
import java.io.File
import tasks.TaskHandler

/**
 * The parts of the compose spans pipeline that the app may register; each is null while none is
 * registered, and the service factory then leaves its slot empty.
 */
object DefaultProviders {
    @JvmField
    var prefetchHandler: RequestHandler? = null

    @JvmField
    var taskHandler: TaskHandler? = null

    @JvmField
    var uploadConfig: UploadHandler.UploadConfig? = null

    @JvmField
    var uploadClient: ((File) -> Boolean)? = null

    @JvmStatic
    fun createPrefetchHandler(): RequestHandler? = prefetchHandler

    @JvmStatic
    fun createTaskHandler(): TaskHandler? = taskHandler

    @JvmStatic
    fun getUploadConfig(): UploadHandler.UploadConfig? = uploadConfig

    @JvmStatic
    fun getUploadClient(): ((File) -> Boolean)? = uploadClient
}
