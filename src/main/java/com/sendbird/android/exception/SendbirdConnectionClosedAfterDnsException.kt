/*
 * Internal exception with code 800201 whose message ends with caller-supplied detail.
 */
package com.sendbird.android.exception

internal class SendbirdConnectionClosedAfterDnsException(additionalMessage: String) :
    SendbirdException(
        800201, "Connection closed after dns fallback. $additionalMessage", null
    )
