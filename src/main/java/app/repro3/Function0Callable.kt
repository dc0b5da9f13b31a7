/*
 * Adapts a no-argument function to Callable, returning whatever the function returns.
 */
package app.repro3

import java.util.concurrent.Callable

class Function0Callable(private val function0: () -> Any?, private val callableId: Int) : Callable<Any?> {
    override fun call(): Any? = function0()
}
