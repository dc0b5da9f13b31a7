/*
 * Default handler that accepts any deep-link Intent and does nothing with it.
 */
package com.telvavia.phone.advice.baseCode.delegates

import android.content.Intent

//default no-op implementation
class DeepLinkHandlerImpl : DeepLinkHandler {
    override fun handleDeepLink(intent: Intent) {
        // No-op
    }

}
