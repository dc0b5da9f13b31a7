/*
 * Acts as a no-argument function, and each call returns the service provider's web view executor.
 */
package weak.registry

import app.di.ServiceProvider

object LazyInitializer : Function0<Any?> {
    override fun invoke(): Any? {
        return ServiceProvider.createWebViewExecutor()
    }
}
