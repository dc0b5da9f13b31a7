/*
 * Builds session services on demand, with an integer index choosing which service each invoke
 * returns. The companion holds one zero-arity instance for each index from 0 to 7.
 */
package app.session5

import app.registry3.WeakInstanceRegistry
import app.rating.SessionSettings
import sessiondata.SessionRepository
import session.SessionClock
import session.SessionController
import session.SessionStorage
import app.di.providers.Providers
import app.threads.ExecutorHandle
import kotlin.jvm.internal.Lambda

/** Supplies a session service; which one depends on [index]. */
class SessionServiceFactory(arity: Int, @JvmField val index: Int) : Lambda<Any>(arity), () -> Any {
    /**
     * Indices 0 to 3 and 6 return an existing object without constructing anything. Any index
     * outside 0 to 6, including negative values, falls through to ChannelType.
     */
    override fun invoke(): Any = when (index) {
        0 -> SessionRepository
        1 -> SessionStorage
        2 -> SessionSettings
        3 -> SessionClock
        // Each invoke with index 4 constructs a new SessionController from the registry's request
        // executor and the default instance.
        4 -> SessionController(
            requestExecutor = WeakInstanceRegistry.getRequestExecutor(),
            sessionRepository = Providers.getDefaultInstance(),
        )
        5 -> ExecutorHandle.getSingleThreadExecutor("v3-session")
        6 -> ChannelListener
        else -> ChannelType
    }

    /**
     * Callers choose a service by choosing one of these suppliers; each supplier's position
     * matches the index it passes.
     */
    companion object {
        @JvmField val firstSupplier = SessionServiceFactory(0, 0)
        @JvmField val secondSupplier = SessionServiceFactory(0, 1)
        @JvmField val thirdSupplier = SessionServiceFactory(0, 2)
        @JvmField val fourthSupplier = SessionServiceFactory(0, 3)
        @JvmField val fifthSupplier = SessionServiceFactory(0, 4)
        @JvmField val sixthSupplier = SessionServiceFactory(0, 5)
        @JvmField val seventhSupplier = SessionServiceFactory(0, 6)
        @JvmField val eighthSupplier = SessionServiceFactory(0, 7)
    }
}
