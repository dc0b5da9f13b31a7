/*
 * Request parameters for one user's session endpoint. The init block builds the URL once, by
 * formatting the user id into the endpoint template. The body is JSON holding the expiring_session
 * property and the value of every service. Headers carry App-Id, plus Access-Token only when that
 * token is non-empty. The flag methods return constants: authenticated, token required, not
 * anonymous, not refreshable, not cacheable, default priority.
 */
package app.session2

import app.request.FileRequestParams
import network.http.ApiEndpoint
import app.bugreport.util.CollectionUtils2
import app.dispatch.SwitchLambda
import app.enums.ServiceEntry
import app.media.MediaUtils
import app.participant.User
import app.socket.SyncMode
import app.url.UrlUtils
import app.util2.AppUtils
import com.google.gson.JsonObject
import java.util.LinkedHashMap
import okhttp3.RequestBody as FormDataBody

class SessionConfig(
    private val appId: String,
    private val accessToken: String?,
    services: List<ServiceEntry>,
    currentUser: User
) : FileRequestParams {
    /**
     * These three fields are assigned in the init block at the end of the class.
     */
    private val currentUser: User
    private val services: List<ServiceEntry>

    private val sessionUrl: String

    override fun buildRequestBody(): FormDataBody? {
        val jsonObject = JsonObject()
        // true under expiring_session is passed together with a SwitchLambda built on this config
        // with 21; addPropertyIf decides what is written.
        AppUtils.addPropertyIf(
            jsonObject,
            "expiring_session",
            true,
            SwitchLambda(this, 21)
        )

        // CollectionUtils2.sizeOrDefault sets the starting capacity, with 10 as its fallback
        // argument.
        val serviceValues: MutableList<Any?> = ArrayList(
            CollectionUtils2.sizeOrDefault(
                services,
                10
            )
        )
        // Adds one value per service, in list order; an empty list gives an empty services
        // collection.
        for (service in services) {
            serviceValues.add(service.getValue())
        }

        AppUtils.addCollection(jsonObject, "services", serviceValues)
        return MediaUtils.toRequestBody(jsonObject)
    }

    override fun getCurrentUser(): User {
        return currentUser
    }

    override fun isAuthenticated(): Boolean {
        return true
    }

    override fun getSessionUrl(): String {
        return sessionUrl
    }

    override fun isAnonymous(): Boolean {
        return false
    }

    override fun isRefreshable(): Boolean {
        return false
    }

    override fun getHeaders(): MutableMap<String?, String>? {
        val headers: MutableMap<String?, String> = LinkedHashMap()
        headers["App-Id"] = appId
        val accessToken = this.accessToken
        // A null or empty token leaves only App-Id, and LinkedHashMap keeps App-Id first.
        if (accessToken != null && accessToken.length != 0) {
            headers["Access-Token"] = accessToken
        }
        return headers
    }

    override fun isTokenRequired(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return false
    }

    override fun getPriority(): SyncMode {
        return SyncMode.DEFAULT
    }

    init {
        this.services = services
        this.currentUser = currentUser
        // Reads this.currentUser, so that field must be assigned on the line above first.
        this.sessionUrl = String.format(
            ApiEndpoint.USERS_USERID_SESSION_KEY.publicUrl(),
            UrlUtils.formatUserId(this.currentUser.userId)
        )
    }
}
