/*
 * Gathers the query values for a connect request from a session context and a user id. Strings are
 * sanitized, and flags become the numeric or null forms that the request uses.
 */
package connect

import app.lambda.UserAgentComponent as ChannelScope
import app.lambda.SessionContext
import app.strings.sanitize

/**
 * Fields hold values as they are sent. For example, active is always 1 or 0, while useLocalCache
 * is 1 or null and never 0.
 */
data class ConnectRequestUrlParams(
    val osVersion: String,
    val sdkVersion: String,
    val appId: String,
    val appVersion: String?,
    val extensionUserAgent: String?,
    val additionalData: String?,
    val userId: String?,
    val active: Int,
    val expiringSession: Boolean?,
    val useLocalCache: Int?,
    val useUIKitConfig: Boolean,
    val sbSdkUserAgent: String?,
) {
    /**
     * Required strings fall back to empty when sanitize gives null, and appVersion becomes null
     * when it is blank. additionalData joins the six feature names with commas. useUIKitConfig is
     * true only when a UIKit component is registered. expiringSession is always null here.
     * sbSdkUserAgent joins the SDK info entries in map order, so {a=1, b=2} gives "a=1&b=2" before
     * sanitizing.
     */
    constructor(
        context: SessionContext,
        userId: String?,
    ) : this(
        osVersion = context.osVersion.sanitize() ?: "",
        sdkVersion = context.sdkVersion.sanitize() ?: "",
        appId = context.initParams.appId.sanitize() ?: "",
        appVersion =
            context
                .shortAppId
                ?.sanitize()
                ?.takeUnless { it.isBlank() },
        extensionUserAgent = context.buildUserAgent().sanitize(),
        additionalData =
            listOf(
                "premium_feature_list",
                "file_upload_size_limit",
                "application_attributes",
                "emoji_hash",
                "notifications",
                "message_template",
            ).joinToString(",").sanitize(),
        userId = userId.sanitize(),
        active = if (context.cacheEnabled) 1 else 0,
        expiringSession = null,
        useLocalCache = if (context.useLocalCaching.get()) 1 else null,
        useUIKitConfig = context.userAgentComponents.value.containsKey(ChannelScope.UIKit),
        sbSdkUserAgent = context.sdkInfo.getSdkUserAgent().sanitize(),
    )
}

/** The SDKs running on top of the chat SDK as the connect URL names them: name=version pairs joined by '&'. */
private fun Lazy<Map<String, String>>.getSdkUserAgent(): String = value.entries.joinToString("&") { "${it.key}=${it.value}" }
