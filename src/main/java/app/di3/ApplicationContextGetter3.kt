/*
 * Wraps InstabugFacade.getApplicationContext as a zero-argument Kotlin function reference, so
 * invoking it returns the context typed only as Any?.
 */
package app.di3

import app.core.InstabugFacade
import kotlin.jvm.internal.FunctionReferenceImpl

class ApplicationContextGetter3 : FunctionReferenceImpl(
    0,
    InstabugFacade::class.java,
    "getApplicationContext",
    "getApplicationContext()Landroid/content/Context;",
    0,
), () -> Any? {
    override fun invoke(): Any? = InstabugFacade.getApplicationContext()

    companion object {
        @JvmField
        val flags: Int = 0
    }
}
