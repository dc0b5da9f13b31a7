package app.message.send

import api.ApiRequest
import app.participant.User
import app.request.RequestManager
import app.socket.SyncMode
import network.request.FileRequestParams
import okhttp3.RequestBody
import java.util.concurrent.Future

/**
 * A form POST made as [FileRequestParams] (the file message send) on the request queue: sent as
 * the API request it describes, under the request id.
 */
internal fun RequestManager.send(form: FileRequestParams, requestId: String?): Future<*> = send(object : ApiRequest, request.FileRequestParams {
    override fun getUrl(): String = form.requestUrl
    override fun getRequestBody(): RequestBody = form.toFormData()
    override fun getCurrentUser(): User? = form.userInfo()
    override fun isCurrentUserRequired(): Boolean = form.requiresUser
    override fun getCustomHeader(): Map<String, String> = form.headers
    override fun getHeaders(): Map<String, String> = form.headers
    override fun isSessionKeyRequired(): Boolean = form.requiresSession
    override fun getOkHttpType(): SyncMode = form.syncMode
    override fun isForegroundRequest(): Boolean = false
    override fun isLogEnabled(): Boolean = true
    override fun isRetryEnabled(): Boolean = form.isRetryable
    override fun isRefreshRequired(): Boolean = false
    override fun isRetryable(): Boolean = form.isRetryable
}, requestId)
