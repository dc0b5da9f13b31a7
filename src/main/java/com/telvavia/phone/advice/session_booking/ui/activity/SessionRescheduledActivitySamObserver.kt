/*
 * Wraps a Kotlin function as a LiveData observer that forwards each value to it. Equality and
 * hashing go through the wrapped function, so two wrappers around the same function compare equal.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SessionRescheduledActivitySamObserver(private val functionValue: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        functionValue(value)
    }

    override fun getFunctionDelegate(): Function<*> = functionValue

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
