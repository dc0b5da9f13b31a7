/*
 * A single class stands in for several callback interfaces at once, and the integer kind fixed at
 * construction picks the branch each callback runs. Storage and chat-cache jobs clear, list or
 * compact a store and answer true, or false when compaction throws. Component creation hands back
 * one of the shared executors or forwards to the sessions registrar, and the remaining callbacks
 * log or do nothing. Each branch casts its argument to the concrete type that its kind expects, so
 * a kind paired with the wrong argument fails with ClassCastException.
 */
package app.components

import android.util.Log
import app.actions.StoreAction
import app.channel.ModelMapper
import app.groupchannel.BaseChannelDaoImpl
import app.message.send.MessageDaoImpl
import app.storage.ChannelCallback
import com.google.firebase.concurrent.UiExecutor
import app.crashes.CrashReportTask
import app.disk.DiskStore
import app.errors.ErrorHandler
import app.failures.FailureListener
import com.google.firebase.inject.Provider
import com.google.firebase.inject.Deferred.DeferredHandler as ProviderHandler
import app.memory.MemoryStore
import app.observers.StateObserver
import app.state.StateUpdate
import app.statecache.StateCache
import app.storage.Storage
import app.support.Values
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.util.concurrent.ScheduledExecutorService

/** Shared handler; [kind] selects which behaviour each callback performs. */
class DispatchingRegistrar(@JvmField val kind: Int) :
    ProviderHandler<Any?>,
    ComponentFactory<Any?>,
    FailureListener,
    StoreAction,
    StateObserver,
    ModelMapper {

    private fun ignoreProvider(provider: Provider<Any?>) {}

    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            // Kind 0 returns without reading the provider; every other kind reads its value and
            // passes it to Values.check before throwing.
            0 -> return
            else -> {
                Values.check(provider.get())
                throw NullPointerException()
            }
        }
    }

    /**
     * Kinds 12 and 14 clear an in-memory or on-disk store, 13 returns the memory store's contents
     * and 15 trims the disk store; any other kind treats the argument as a StateCache and clears
     * it.
     */
    override fun execute(store: Storage): Any? {
        return when (kind) {
            12 -> {
                (store as MemoryStore).clear()
                true
            }
            13 -> (store as MemoryStore).contents()
            14 -> {
                (store as DiskStore).clear()
                true
            }
            15 -> {
                val disk = store as DiskStore
                // A failure while trimming goes to ErrorHandler and becomes false instead of
                // propagating, so the caller gets a boolean either way.
                try {
                    disk.trim()
                    true
                } catch (e: Throwable) {
                    ErrorHandler.handle(e)
                    false
                }
            }
            else -> {
                (store as StateCache).clear()
                true
            }
        }
    }

    // The registrar keeps its executors' lazies package-private: read them reflectively.
    private fun registrarLazy(name: String): com.google.firebase.components.Lazy<*> =
        ExecutorsRegistrar::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as com.google.firebase.components.Lazy<*>

    /**
     * Kinds 1 to 3 return the background, blocking and lite scheduled executors kept by
     * ExecutorsRegistrar, and kind 4 returns the UI executor; kinds 5 to 9 and every other kind
     * each pass the container to a different FirebaseSessionsRegistrar function.
     */
    override fun create(container: CrashReportTask): Any? {
        return when (kind) {
            1 -> registrarLazy("BG_EXECUTOR").get() as ScheduledExecutorService
            2 -> registrarLazy("BLOCKING_EXECUTOR").get() as ScheduledExecutorService
            3 -> registrarLazy("LITE_EXECUTOR").get() as ScheduledExecutorService
            4 -> {
                val lazy = registrarLazy("BG_EXECUTOR")
                UiExecutor.INSTANCE
            }
            5 -> FirebaseSessionsRegistrar.f(container)
            6 -> FirebaseSessionsRegistrar.e(container)
            7 -> FirebaseSessionsRegistrar.d(container)
            8 -> FirebaseSessionsRegistrar.c(container)
            9 -> FirebaseSessionsRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.b(container)
        }
    }

    override fun onChanged(it: StateUpdate) {}

    /**
     * Settings fetch failures are only logged under the Crashlytics tag; nothing is retried or
     * rethrown here.
     */
    override fun onFailure(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }

    // Chat cache table jobs: kinds 12 and 13 clear or list the channel table, 14 clears and 15
    // compacts the message table (a failed compaction answers false).
    override fun map2(callback: ChannelCallback): Any? {
        return when (kind) {
            12 -> {
                (callback as BaseChannelDaoImpl).clear()
                true
            }
            13 -> (callback as BaseChannelDaoImpl).fetchAll()
            14 -> {
                (callback as MessageDaoImpl).clear()
                true
            }
            15 -> try {
                (callback as MessageDaoImpl).vacuum2()
                true
            } catch (e: Throwable) {
                ErrorHandler.handle(e)
                false
            }
            else -> {
                // Any kind other than 12 to 15 calls clear through the ChannelCallback interface
                // itself, so it works for any callback, not just the two DAO types.
                callback.clear()
                true
            }
        }
    }
}
