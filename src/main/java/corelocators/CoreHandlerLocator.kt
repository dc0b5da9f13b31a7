package corelocators

import corehandlers.CoreHandler
import java.lang.ref.WeakReference

/**
 * The APM core handler, weakly held so it can be rebuilt once unused.
 */
object CoreHandlerLocator {
    @JvmField
    var handlerReference: WeakReference<Any?>? = null

    @JvmStatic
    fun createHandler(): CoreHandler = CoreHandler()
}
