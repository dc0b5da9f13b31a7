package locator

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import app.core.InstabugFacade
import app.di3.ServiceFactory
import app.threads.ExecutorHandle
import com.google.firebase.messaging.RemoteMessage
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * Where the SDK's shared services are found: instances kept weakly by name, services made once by
 * class, the SDK's preferences, context and executor. An instance (kind 25) also turns push
 * messages into the bundles the push handling reads.
 */
class ServiceLocator(@JvmField val kind: Int) {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    /** The message's data as a bundle of strings, or null when it carries no data. */
    fun toBundle(message: RemoteMessage): Bundle? {
        val data = message.data
        if (data.isNullOrEmpty()) return null
        val bundle = Bundle()
        for ((key, value) in data) {
            bundle.putString(key, value)
        }
        return bundle
    }

    /** The service of that class, made with its no-argument constructor the first time it is asked for. */
    fun <T> getService(cls: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(cls) { cls.getDeclaredConstructor().newInstance() as Any } as T
    }

    companion object {
        private val shared = ServiceLocator(0)

        /** Instances shared by name, held weakly so an unused one can be collected. */
        @JvmField
        val instances: MutableMap<String, WeakReference<Any>> = ConcurrentHashMap()

        @JvmStatic
        fun getInstance(): ServiceLocator = shared

        /** The instance kept under key, or null when none is or it was collected. */
        @JvmStatic
        fun getCached(key: String): Any? = instances[key]?.get()

        @JvmStatic
        fun getContext(): Context? = InstabugFacade.getContext()

        /** The named preferences file, or null without a context. */
        @JvmStatic
        fun getPreferences(context: Context?, name: String): SharedPreferences? =
            context?.getSharedPreferences(name, Context.MODE_PRIVATE)

        /** The network diagnostics counter, made on first use. */
        @JvmField
        val networkDiagnostics: Lazy<Any?> = lazy(ServiceFactory.NETWORK_DIAGNOSTICS)

        /** The executor the SDK's background work runs on. */
        @JvmStatic
        fun executor(): Executor = ExecutorHandle.getExecutor("ServiceLocator")
    }
}
