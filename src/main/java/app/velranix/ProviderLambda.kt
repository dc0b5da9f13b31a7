package app.velranix

import app.di3.PreferenceFactory
import kotlin.jvm.internal.Lambda

class ProviderLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
            override fun invoke(): Any? = PreferenceFactory.provideInstance()

            /**
             * Shared zero-arity instance; every invoke calls provideInstance again.
             */
            companion object {
                @JvmField
                val INSTANCE = ProviderLambda(0)
    }
            }
