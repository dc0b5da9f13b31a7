package app.channel.request2

import app.participant.User
import app.socket.SyncMode
import com.sendbird.android.message.ThumbnailSize
import network.http.ApiEndpoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import request.FileRequestParams
import java.io.File

/**
 * Uploads the [file] of a file message (request [requestId]) to the chat storage, asking for the
 * given thumbnail sizes; [progressHandler], when set, is told of the bytes sent.
 */
class UploadRequest(
    val requestId: String,
    val file: File,
    val fileName: String?,
    val fileType: String?,
    val thumbnailSizes: List<ThumbnailSize>?,
    val channelUrl: String,
    val progressHandler: Any?,
) : api.ApiRequest, FileRequestParams {

    override fun getUrl(): String = ApiEndpoint.STORAGE_FILE.publicUrl()

    /** A multipart form: the file (under its name and type), each thumbnail size and the channel. */
    override fun getRequestBody(): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val type = (fileType ?: "application/octet-stream").toMediaTypeOrNull()
        builder.addFormDataPart("file", fileName ?: file.name, file.asRequestBody(type))
        thumbnailSizes?.forEachIndexed { index, size ->
            builder.addFormDataPart("thumbnail${index + 1}", "${size.maxWidth},${size.maxHeight}")
        }
        builder.addFormDataPart("channel_url", channelUrl)
        return builder.build()
    }

    override fun getCurrentUser(): User? = null

    override fun isCurrentUserRequired(): Boolean = false

    override fun getCustomHeader(): Map<String, String> = emptyMap()

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun isSessionKeyRequired(): Boolean = true

    override fun getOkHttpType(): SyncMode = SyncMode.DEFAULT

    override fun isForegroundRequest(): Boolean = false

    override fun isLogEnabled(): Boolean = true

    override fun isRetryEnabled(): Boolean = false

    override fun isRefreshRequired(): Boolean = false

    override fun isRetryable(): Boolean = false
}
