package delivery

import handlers.ReportHandler
import java.io.File

/** The report step that uploads a session's report files through the client, by the config's rules. */
class UploadHandler(@JvmField val uploadClient: (File) -> Boolean, @JvmField val uploadConfig: UploadConfig) : ReportHandler {

    /** The upload rules: whether uploads are on and how many files one session may send. */
    class UploadConfig(@JvmField val enabled: Boolean, @JvmField val maxFiles: Int)
}
