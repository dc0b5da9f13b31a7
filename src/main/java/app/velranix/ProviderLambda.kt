/*
 * Zero-argument lambda that fetches the config proxy on each call; INSTANCE is one shared,
 * stateless instance.
 */
package app.velranix

import app.instabug.core.ServiceLocator as PreferenceFactory
import kotlin.jvm.internal.Lambda

class ProviderLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
            override fun invoke(): Any? = PreferenceFactory.getConfigProxy()

            companion object {
                @JvmField
                val INSTANCE = ProviderLambda(0)
    }
            }
