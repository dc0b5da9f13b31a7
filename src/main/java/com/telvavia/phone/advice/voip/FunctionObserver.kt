/*
 * Adapts a lambda to a lifecycle Observer whose equality and hash follow the wrapped function, so
 * two wrappers of one function compare equal.
 */
package com.telvavia.phone.advice.voip

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a (value)->Unit function into an observer interface
 */
internal class FunctionObserver<A>(private val function: (A) -> Unit) : Observer<A>, FunctionAdapter {

    override fun onChanged(value: A) {
        function(value)
    }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter whose delegate equals
     * this function, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>)
            return false
        if (other !is FunctionAdapter)
            return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
