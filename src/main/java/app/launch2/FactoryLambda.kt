/*
 * A no-argument function object whose variant decides what invoke returns: variant 0 fetches the
 * task runner from ServiceProvider, and any other variant creates a logger. Two shared instances
 * cover both cases.
 */
package app.launch2

import app.di.ServiceProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FactoryLambda(arity: Int, val variant: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> ServiceProvider.getTaskRunner()
            else -> ServiceProvider.createLogger()
        }
    }

    companion object {
        @JvmField
        val FIRST_INSTANCE = FactoryLambda(0, 0)

        @JvmField
        val SECOND_INSTANCE = FactoryLambda(0, 1)
    }
}
