package appservices

import appcore.AppInstance

/**
 * The services of one app instance, made on first use and kept while the app lives.
 */
class ServiceHolder(@JvmField val app: AppInstance) {
    private val services = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T : Any> get(type: Class<T>, create: () -> T): T = type.cast(services.getOrPut(type, create))
}
