/*
 * Contract for receiving an Intent to process as a deep link.
 */
package com.telvavia.phone.advice.baseCode.delegates

import android.content.Intent

//fully abstracted handler
interface DeepLinkHandler {
    fun handleDeepLink(intent: Intent)

}
