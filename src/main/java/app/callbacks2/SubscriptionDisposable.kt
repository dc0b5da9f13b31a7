/*
 * Unsubscribes a consumer from a data source by running a mode-0 SubscriptionRegistration, logging
 * any exception instead of letting it escape dispose.
 */
package app.callbacks2

import app.diagnostics4.StackTraceUtils
import app.tasks2.BaseDataSource

class SubscriptionDisposable<T>(
    private val observable: BaseDataSource,
    private val onNext: Consumer,
) : Subscription {
    override fun dispose() {
        try {
            SubscriptionRegistration<T>(observable, onNext, 0).invoke()
        } catch (e: Exception) {
            StackTraceUtils.logError(e.message ?: "", "IBG-Core", e)
        }
    }
}
