/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value to it. Equality and
 * hash follow the wrapped function, so adapters around the same lambda count as the same observer.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** @suppress */
internal class FreeObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) = function(t)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
