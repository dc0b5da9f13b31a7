package app.lambda

import app.collections.ScreenshotListener
import app.socket.ConnectionManager
import kotlin.jvm.internal.Lambda

/**
 * Lazy initializer of the chat's API client: the app's default API host
 * ("https://api-<appId>.sendbird.com", a host saved from a login wins), reporting to the stat
 * uploader. Only index 0 is built. The one address setting (BackendUrl) stands in for the host when it is set.
 */
internal class ApiClientFactory(
    val provider: ScreenshotListener,
    val owner: ChatClient,
    val appId: String,
    val index: Int,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any = ConnectionManager(owner.context, com.telvavia.phone.advice.apicall.apiutilsclass.BackendUrl.of("https://api-$appId.sendbird.com"), owner.statUploader())
}
